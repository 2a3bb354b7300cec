/*
 * Adds the include_large view lookup to the recycler-view fragment's bindings. unbind clears it
 * after the superclass releases its own.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment_ViewBinding;

public class AssmbleCommodityTabFragment_ViewBinding<T extends AssmbleCommodityTabFragment> extends RecyclerViewFragment_ViewBinding<T> {
  public AssmbleCommodityTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override
  public void unbind() {
    // Local copy taken before super.unbind() so include_large can still be cleared afterwards.
    AssmbleCommodityTabFragment target = (AssmbleCommodityTabFragment) this.target;

    super.unbind();

    target.include_large = null;
  }
}
