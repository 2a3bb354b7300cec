/*
 * Butter Knife calls this factory to bind an AddProjectActivity. It only creates an
 * AddProjectActivity_ViewBinding for the given target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProjectActivity_ViewBinder implements ViewBinder<AddProjectActivity> {
  @Override
  public Unbinder bind(Finder finder, AddProjectActivity target, Object source) {
    return new AddProjectActivity_ViewBinding<>(target, finder, source);
  }
}
