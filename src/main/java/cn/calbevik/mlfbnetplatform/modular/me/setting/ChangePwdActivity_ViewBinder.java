/*
 * Binds a ChangePwdActivity by creating a ChangePwdActivity_ViewBinding and returning it as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
