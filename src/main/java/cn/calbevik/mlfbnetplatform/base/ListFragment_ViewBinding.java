/*
 * Extends BaseFragment's binding so that it also looks up ListFragment's refresh layout, list and
 * empty layout, and each of these lookups is required. The superclass constructor runs first, so
 * its bindings are in place before these three.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;

public class ListFragment_ViewBinding<T extends ListFragment> extends BaseFragment_ViewBinding<T> {
  public ListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    target.empty_layout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target before super.unbind() keeps a reference, so the three fields below can still
    // be cleared even if the superclass releases its own.
    T target = this.target;

    super.unbind();

    target.swipe_refresh = null;
    target.lv_news_list = null;
    target.empty_layout = null;
  }
}
