/*
 * Binds the views of a ClientNotActiveActivity by passing it, with the finder and source, to a new
 * ClientNotActiveActivity_ViewBinding, which is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientNotActiveActivity_ViewBinder implements ViewBinder<ClientNotActiveActivity> {
  @Override public Unbinder bind(Finder finder, ClientNotActiveActivity target, Object source) {
    return new ClientNotActiveActivity_ViewBinding<>(target, finder, source);
  }
}
