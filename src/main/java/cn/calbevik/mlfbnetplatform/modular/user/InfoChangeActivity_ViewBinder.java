/*
 * Creates an InfoChangeActivity_ViewBinding for the target, so binding InfoChangeActivity goes
 * through that class's constructor.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoChangeActivity_ViewBinder implements ViewBinder<InfoChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, InfoChangeActivity target, Object source) {
    return new InfoChangeActivity_ViewBinding<>(target, finder, source);
  }
}
