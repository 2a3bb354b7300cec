/*
 * Butter Knife binding that fills ConsumeFragment's list and refresh views from the inflated
 * layout when constructed, and clears them again in unbind after the base binding has unbound its
 * part.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class ConsumeFragment_ViewBinding<T extends ConsumeFragment> extends BaseFragment_ViewBinding<T> {
  public ConsumeFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is not in the layout or the view has another class.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the fragment's references to views that are no longer bound.
    target.rv_news_list = null;
    target.swipe_refresh = null;
  }
}
