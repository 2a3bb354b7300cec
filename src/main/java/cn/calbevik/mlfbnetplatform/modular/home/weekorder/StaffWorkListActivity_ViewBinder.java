/*
 * Creates the view binding for StaffWorkListActivity, which fills the activity's view fields from
 * the given source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorkListActivity_ViewBinder implements ViewBinder<StaffWorkListActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWorkListActivity target, Object source) {
    return new StaffWorkListActivity_ViewBinding<>(target, finder, source);
  }
}
