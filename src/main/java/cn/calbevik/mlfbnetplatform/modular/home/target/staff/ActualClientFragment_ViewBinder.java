/*
 * Creates an ActualClientFragment_ViewBinding for a fragment, so binding its views takes one call
 * that returns the Unbinder used to release them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActualClientFragment_ViewBinder implements ViewBinder<ActualClientFragment> {
  @Override
  public Unbinder bind(Finder finder, ActualClientFragment target, Object source) {
    return new ActualClientFragment_ViewBinding<>(target, finder, source);
  }
}
