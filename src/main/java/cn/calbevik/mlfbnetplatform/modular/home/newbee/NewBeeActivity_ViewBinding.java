/*
 * Extends the parent activity binding to also look up include_large as a required view in source,
 * after the parent's views are bound. unbind runs the parent unbind first, then clears that field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.newbee;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity_ViewBinding;

public class NewBeeActivity_ViewBinding<T extends NewBeeActivity> extends RecyclerViewActivity_ViewBinding<T> {
  public NewBeeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.include_large = null;
  }
}
