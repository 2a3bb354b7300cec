/*
 * Butter Knife binder that creates a StaffPlayBackFragment_ViewBinding for the fragment and its
 * view source, which fills the list field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffPlayBackFragment_ViewBinder implements ViewBinder<StaffPlayBackFragment> {
  @Override public Unbinder bind(Finder finder, StaffPlayBackFragment target, Object source) {
    return new StaffPlayBackFragment_ViewBinding<>(target, finder, source);
  }
}
