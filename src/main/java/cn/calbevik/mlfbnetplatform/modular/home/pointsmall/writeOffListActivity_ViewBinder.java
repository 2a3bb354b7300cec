/*
 * Binds a writeOffListActivity by constructing its ViewBinding and returns it as the Unbinder used
 * to release those bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class writeOffListActivity_ViewBinder implements ViewBinder<writeOffListActivity> {
  @Override
  public Unbinder bind(Finder finder, writeOffListActivity target, Object source) {
    return new writeOffListActivity_ViewBinding<>(target, finder, source);
  }
}
