/*
 * Lets the binding library bind a ClientTabFragment by returning a ClientTabFragment_ViewBinding
 * that fills its view fields from source.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientTabFragment_ViewBinder implements ViewBinder<ClientTabFragment> {
  @Override public Unbinder bind(Finder finder, ClientTabFragment target, Object source) {
    return new ClientTabFragment_ViewBinding<>(target, finder, source);
  }
}
