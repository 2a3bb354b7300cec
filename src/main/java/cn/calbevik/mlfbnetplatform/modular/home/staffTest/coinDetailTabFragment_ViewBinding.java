/*
 * Binds a coinDetailTabFragment's RecyclerView by id on top of the base fragment bindings, and
 * nulls it on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class coinDetailTabFragment_ViewBinding<T extends coinDetailTabFragment> extends BaseFragment_ViewBinding<T> {
  public coinDetailTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the field can still be cleared through this
    // local afterwards.
    T target = this.target;

    super.unbind();

    target.rv_news_list = null;
  }
}
