/*
 * Hands binding of a RetVisitFragment to RetVisitFragment_ViewBinding, which is also the returned
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetVisitFragment_ViewBinder implements ViewBinder<RetVisitFragment> {
  @Override
  public Unbinder bind(Finder finder, RetVisitFragment target, Object source) {
    return new RetVisitFragment_ViewBinding<>(target, finder, source);
  }
}
