/*
 * Passes a binding request for AddProgrammeActivity to AddProgrammeActivity_ViewBinding and
 * returns it as the Unbinder that later clears the fields.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProgrammeActivity_ViewBinder implements ViewBinder<AddProgrammeActivity> {
  @Override
  public Unbinder bind(Finder finder, AddProgrammeActivity target, Object source) {
    return new AddProgrammeActivity_ViewBinding<>(target, finder, source);
  }
}
