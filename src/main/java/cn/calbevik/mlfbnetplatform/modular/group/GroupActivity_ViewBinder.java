/*
 * Binds GroupActivity: bind creates a GroupActivity_ViewBinding for the target and returns it as
 * the Unbinder that later releases it.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupActivity_ViewBinder implements ViewBinder<GroupActivity> {

  @Override
  public Unbinder bind(Finder finder, GroupActivity target, Object source) {
    return new GroupActivity_ViewBinding<>(target, finder, source);
  }
}
