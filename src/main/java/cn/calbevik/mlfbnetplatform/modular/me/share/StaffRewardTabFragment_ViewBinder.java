/*
 * Hands the target, finder and source to StaffRewardTabFragment_ViewBinding, which does the actual
 * view binding for StaffRewardTabFragment.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffRewardTabFragment_ViewBinder implements ViewBinder<StaffRewardTabFragment> {
  @Override
  public Unbinder bind(Finder finder, StaffRewardTabFragment target, Object source) {
    return new StaffRewardTabFragment_ViewBinding<>(target, finder, source);
  }
}
