/*
 * Provides the binder for CustomerAchievementActivity, and each bind call creates a new
 * CustomerAchievementActivity_ViewBinding for the given target and source.
 */
package cn.calbevik.mlfbnetplatform.modular.me.achievement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAchievementActivity_ViewBinder implements ViewBinder<CustomerAchievementActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerAchievementActivity target, Object source) {
    return new CustomerAchievementActivity_ViewBinding<>(target, finder, source);
  }
}
