/*
 * Supplies Butter Knife's ViewBinder for ClientAddActivity: bind passes the target, finder and
 * source to a new ClientAddActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientAddActivity_ViewBinder implements ViewBinder<ClientAddActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientAddActivity target, Object source) {
    return new ClientAddActivity_ViewBinding<>(target, finder, source);
  }
}
