/*
 * ButterKnife ViewBinder for SettingInfoActivity: bind passes the target, finder and source to a
 * new SettingInfoActivity_ViewBinding and returns that object as the Unbinder that later releases
 * the bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingInfoActivity_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.me.setting.SettingInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.me.setting.SettingInfoActivity target, Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.me.setting.SettingInfoActivity_ViewBinding<>(target, finder, source);
  }
}
