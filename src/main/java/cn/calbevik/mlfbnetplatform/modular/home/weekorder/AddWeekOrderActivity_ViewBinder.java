/*
 * Hands an AddWeekOrderActivity, its finder and its source to a new binding, and returns that
 * binding as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddWeekOrderActivity_ViewBinder implements ViewBinder<AddWeekOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, AddWeekOrderActivity target, Object source) {
    return new AddWeekOrderActivity_ViewBinding<>(target, finder, source);
  }
}
