/*
 * Connects SelectStaffActivity to ButterKnife: bind returns the SelectStaffActivity_ViewBinding
 * that fills its fields, as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStaffActivity_ViewBinder implements ViewBinder<SelectStaffActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectStaffActivity target, Object source) {
    return new SelectStaffActivity_ViewBinding<>(target, finder, source);
  }
}
