/*
 * Binds a pointsOrderActivity by constructing its ViewBinding, which looks up the views at once
 * and is returned as the Unbinder that later clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class pointsOrderActivity_ViewBinder implements ViewBinder<pointsOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, pointsOrderActivity target, Object source) {
    return new pointsOrderActivity_ViewBinding<>(target, finder, source);
  }
}
