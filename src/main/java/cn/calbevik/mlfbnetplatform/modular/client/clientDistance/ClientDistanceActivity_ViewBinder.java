/*
 * Butterknife binder for ClientDistanceActivity. bind returns a ClientDistanceActivity_ViewBinding
 * for the given target and source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientDistanceActivity_ViewBinder implements ViewBinder<ClientDistanceActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientDistanceActivity target, Object source) {
    return new ClientDistanceActivity_ViewBinding<>(target, finder, source);
  }
}
