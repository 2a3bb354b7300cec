/*
 * Gives ButterKnife a factory for AddProductBrandActivity: bind creates the
 * AddProductBrandActivity_ViewBinding that fills the activity's view fields and returns it as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProductBrandActivity_ViewBinder implements ViewBinder<AddProductBrandActivity> {
  @Override
  public Unbinder bind(Finder finder, AddProductBrandActivity target, Object source) {
    return new AddProductBrandActivity_ViewBinding<>(target, finder, source);
  }
}
