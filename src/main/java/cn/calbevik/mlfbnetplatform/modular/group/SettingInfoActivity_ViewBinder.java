/*
 * Butter Knife binder for SettingInfoActivity: bind passes the activity, finder and source to a
 * new SettingInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingInfoActivity_ViewBinder implements ViewBinder<SettingInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingInfoActivity target, Object source) {
    return new SettingInfoActivity_ViewBinding<>(target, finder, source);
  }
}
