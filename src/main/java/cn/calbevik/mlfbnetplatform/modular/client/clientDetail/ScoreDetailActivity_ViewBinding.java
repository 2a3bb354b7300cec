/*
 * Looks up the toolbar, list and refresh layout of ScoreDetailActivity by resource id when
 * constructed and stores them on the target's fields. unbind clears those fields again.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ScoreDetailActivity_ViewBinding<T extends ScoreDetailActivity> implements Unbinder {
  protected T target;

  public ScoreDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what findRequiredViewAsType reports if the view is missing or has
    // another type.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.rv_news_list = null;
    target.swipe_refresh = null;

    this.target = null;
  }
}
