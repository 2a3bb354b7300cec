/*
 * ViewBinder for StaffWorkLoadFragment: bind returns a new StaffWorkLoadFragment_ViewBinding,
 * which attaches the views and serves as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorkLoadFragment_ViewBinder implements ViewBinder<StaffWorkLoadFragment> {
  @Override
  public Unbinder bind(Finder finder, StaffWorkLoadFragment target, Object source) {
    return new StaffWorkLoadFragment_ViewBinding<>(target, finder, source);
  }
}
