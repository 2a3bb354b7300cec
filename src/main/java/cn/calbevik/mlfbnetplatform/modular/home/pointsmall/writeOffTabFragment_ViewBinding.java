/*
 * Fills the fragment's RecyclerView field from its layout once constructed, after the base
 * binding, and sets it back to null on unbind; writeOffTabFragment_ViewBinder creates it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class writeOffTabFragment_ViewBinding<T extends writeOffTabFragment> extends BaseFragment_ViewBinding<T> {
  public writeOffTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with an error naming the field when the layout has no rv_news_list RecyclerView.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rv_news_list = null;
  }
}
