/*
 * Creates a ClientCategoryActivity_ViewBinding for the activity and returns it as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientCategoryActivity_ViewBinder
    implements ViewBinder<ClientCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientCategoryActivity target, Object source) {
    return new ClientCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
