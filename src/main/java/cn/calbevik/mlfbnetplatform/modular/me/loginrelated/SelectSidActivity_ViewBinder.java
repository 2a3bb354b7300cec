/*
 * Connects SelectSidActivity to ButterKnife: bind returns the SelectSidActivity_ViewBinding that
 * fills its fields, and that object is the Unbinder used to clear them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSidActivity_ViewBinder implements ViewBinder<SelectSidActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectSidActivity target, Object source) {
    return new SelectSidActivity_ViewBinding<>(target, finder, source);
  }
}
