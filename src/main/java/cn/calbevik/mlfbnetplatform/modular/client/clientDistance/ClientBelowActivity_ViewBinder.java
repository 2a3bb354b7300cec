/*
 * Butterknife binder for ClientBelowActivity. bind returns a ClientBelowActivity_ViewBinding that
 * fills the toolbar, tab strip and pager fields.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientBelowActivity_ViewBinder implements ViewBinder<ClientBelowActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientBelowActivity target, Object source) {
    return new ClientBelowActivity_ViewBinding<>(target, finder, source);
  }
}
