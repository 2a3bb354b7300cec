/*
 * Connects SidExamineActivity to ButterKnife: bind returns the SidExamineActivity_ViewBinding that
 * fills its fields, as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SidExamineActivity_ViewBinder implements ViewBinder<SidExamineActivity> {
  @Override
  public Unbinder bind(Finder finder, SidExamineActivity target, Object source) {
    return new SidExamineActivity_ViewBinding<>(target, finder, source);
  }
}
