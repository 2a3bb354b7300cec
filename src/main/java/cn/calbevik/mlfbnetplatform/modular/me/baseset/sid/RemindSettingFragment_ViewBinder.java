/*
 * Creates RemindSettingFragment's ButterKnife binding, a RemindSettingFragment_ViewBinding that
 * wires the views and serves as the returned Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.sid;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindSettingFragment_ViewBinder implements ViewBinder<RemindSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, RemindSettingFragment target, Object source) {
    return new RemindSettingFragment_ViewBinding<>(target, finder, source);
  }
}
