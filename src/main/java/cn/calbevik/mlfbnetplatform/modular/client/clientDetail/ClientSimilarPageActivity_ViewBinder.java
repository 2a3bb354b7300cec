/*
 * Entry point for binding ClientSimilarPageActivity: bind returns a new
 * ClientSimilarPageActivity_ViewBinding for the target, which serves as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientSimilarPageActivity_ViewBinder implements ViewBinder<ClientSimilarPageActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientSimilarPageActivity target, Object source) {
    return new ClientSimilarPageActivity_ViewBinding<>(target, finder, source);
  }
}
