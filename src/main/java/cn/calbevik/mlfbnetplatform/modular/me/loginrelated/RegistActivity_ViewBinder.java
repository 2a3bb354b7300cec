/*
 * ButterKnife view binder that passes RegistActivity, its finder and its source to a new
 * RegistActivity_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistActivity_ViewBinder implements ViewBinder<RegistActivity> {
  @Override public Unbinder bind(Finder finder, RegistActivity target, Object source) {
    return new RegistActivity_ViewBinding<>(target, finder, source);
  }
}
