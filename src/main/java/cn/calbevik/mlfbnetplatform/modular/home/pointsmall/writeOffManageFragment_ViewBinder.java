/*
 * Binds a writeOffManageFragment by constructing its ViewBinding and returns it as the Unbinder
 * that later clears those bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class writeOffManageFragment_ViewBinder implements ViewBinder<writeOffManageFragment> {
  @Override
  public Unbinder bind(Finder finder, writeOffManageFragment target, Object source) {
    return new writeOffManageFragment_ViewBinding<>(target, finder, source);
  }
}
