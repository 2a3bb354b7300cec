/*
 * Binds the fragment's list and refresh layout after the base binding has run, and clears them
 * again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class VoucherFragment_ViewBinding<T extends VoucherFragment> extends BaseFragment_ViewBinding<T> {
  public VoucherFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so the two fields can still be cleared after the base
    // class has done its own unbind.
    T target = this.target;
    super.unbind();

    target.rv_news_list = null;
    target.swipe_refresh = null;
  }
}
