/*
 * Builds the view binding for an OrderFragment: bind creates an OrderFragment_ViewBinding from the
 * finder, fragment and source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.OrderFragment> {

  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.OrderFragment target, Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.OrderFragment_ViewBinding<>(target, finder, source);
  }
}
