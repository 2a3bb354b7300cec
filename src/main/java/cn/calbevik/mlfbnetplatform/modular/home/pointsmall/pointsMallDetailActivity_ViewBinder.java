/*
 * Butter Knife binder for pointsMallDetailActivity; bind returns a new
 * pointsMallDetailActivity_ViewBinding over the given target and view source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class pointsMallDetailActivity_ViewBinder implements ViewBinder<pointsMallDetailActivity> {
  @Override public Unbinder bind(Finder finder, pointsMallDetailActivity target, Object source) {
    return new pointsMallDetailActivity_ViewBinding<>(target, finder, source);
  }
}
