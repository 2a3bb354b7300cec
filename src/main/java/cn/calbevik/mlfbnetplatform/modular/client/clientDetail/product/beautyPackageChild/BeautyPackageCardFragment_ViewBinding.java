/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields by id once the base binding has
 * run, and nulls them on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class BeautyPackageCardFragment_ViewBinding<T extends BeautyPackageCardFragment> extends BaseFragment_ViewBinding<T> {
  public BeautyPackageCardFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws when the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // target is saved beforehand so the clearing below reaches the same fragment whatever the base
    // unbind does.
    super.unbind();

    target.rv_news_list = null;
    target.swipe_refresh = null;
  }
}
