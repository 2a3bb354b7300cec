/*
 * Looks up the seven views that ScanOrderActivity uses, assigns them to its fields, and sets those
 * fields back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class ScanOrderActivity_ViewBinding<T extends ScanOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each view is found by id in source; the "field ..." text names the field in the error raised
   * when a required view is missing or has the wrong type.
   */
  public ScanOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    // No type check is needed here, because the field is a plain View.
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Works only once, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_news_list = null;
    target.swipe_refresh = null;
    target.toolbar = null;
    target.scan_include = null;
    target.frame = null;
    target.client_search = null;
    target.scan_tv = null;

    // Dropping target keeps this object from holding the activity.
    this.target = null;
  }
}
