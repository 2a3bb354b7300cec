/*
 * Butter Knife binding that assigns RefundFragment's list and refresh views from the inflated
 * layout when constructed, and sets them back to null in unbind after the base binding unbinds.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class RefundFragment_ViewBinding<T extends RefundFragment> extends BaseFragment_ViewBinding<T> {
  public RefundFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws when the id is absent from the layout or the view is of a
    // different class.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // Clearing the fields releases the fragment's references to views after unbinding.
    target.rv_news_list = null;
    target.swipe_refresh = null;
  }
}
