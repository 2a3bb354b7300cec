/*
 * Creates a MouthPlanFragment_ViewBinding for a fragment, so binding its views takes one call that
 * returns the Unbinder that releases them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MouthPlanFragment_ViewBinder implements ViewBinder<MouthPlanFragment> {
  @Override
  public Unbinder bind(Finder finder, MouthPlanFragment target, Object source) {
    return new MouthPlanFragment_ViewBinding<>(target, finder, source);
  }
}
