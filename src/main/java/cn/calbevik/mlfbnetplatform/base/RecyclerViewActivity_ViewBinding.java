/*
 * Looks up the activity's toolbar, frame, list and swipe-refresh views by id and stores them in
 * its fields, then sets those fields back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class RecyclerViewActivity_ViewBinding<T extends RecyclerViewActivity> implements Unbinder {
  protected T target;

  public RecyclerViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name goes into that error message.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.frame = null;
    target.rv_news_list = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
