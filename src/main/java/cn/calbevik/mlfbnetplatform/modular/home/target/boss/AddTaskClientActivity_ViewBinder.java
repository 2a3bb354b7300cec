/*
 * Butter Knife entry point that builds an AddTaskClientActivity_ViewBinding for the given activity
 * and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTaskClientActivity_ViewBinder implements ViewBinder<AddTaskClientActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTaskClientActivity target, Object source) {
    return new AddTaskClientActivity_ViewBinding<>(target, finder, source);
  }
}
