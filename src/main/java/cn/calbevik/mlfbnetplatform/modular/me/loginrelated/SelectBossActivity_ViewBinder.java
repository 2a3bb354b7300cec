/*
 * ButterKnife view binder that passes SelectBossActivity, its finder and its source to a new
 * SelectBossActivity_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBossActivity_ViewBinder implements ViewBinder<SelectBossActivity> {
  @Override public Unbinder bind(Finder finder, SelectBossActivity target, Object source) {
    return new SelectBossActivity_ViewBinding<>(target, finder, source);
  }
}
