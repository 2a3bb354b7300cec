/*
 * Butter Knife entry point that wraps a TargetActivity in a TargetActivity_ViewBinding and returns
 * it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TargetActivity_ViewBinder implements ViewBinder<TargetActivity> {
  @Override
  public Unbinder bind(Finder finder, TargetActivity target, Object source) {
    return new TargetActivity_ViewBinding<>(target, finder, source);
  }
}
