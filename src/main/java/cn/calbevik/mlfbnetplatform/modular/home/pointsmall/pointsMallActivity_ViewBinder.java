/*
 * Butter Knife binder for pointsMallActivity: bind hands the target and view source to a new
 * pointsMallActivity_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class pointsMallActivity_ViewBinder implements ViewBinder<pointsMallActivity> {
  @Override public Unbinder bind(Finder finder, pointsMallActivity target, Object source) {
    return new pointsMallActivity_ViewBinding<>(target, finder, source);
  }
}
