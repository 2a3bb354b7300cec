/*
 * Entry point for binding ClientDetailActivity: bind returns a ClientDetailActivity_ViewBinding,
 * which assigns the activity's view fields as it is constructed and serves as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientDetailActivity_ViewBinder implements ViewBinder<ClientDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientDetailActivity target, Object source) {
    return new ClientDetailActivity_ViewBinding<>(target, finder, source);
  }
}
