/*
 * ButterKnife calls this factory to build a MainHomeActivity_ViewBinding for the target; the
 * Unbinder it returns later releases those bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeActivity_ViewBinder implements ViewBinder<MainHomeActivity> {
  @Override public Unbinder bind(Finder finder, MainHomeActivity target, Object source) {
    return new MainHomeActivity_ViewBinding<>(target, finder, source);
  }
}
