/*
 * Butterknife binder for ClientUnconsumedActivity. bind returns a
 * ClientUnconsumedActivity_ViewBinding for the given target and source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientUnconsumedActivity_ViewBinder implements ViewBinder<ClientUnconsumedActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientUnconsumedActivity target, Object source) {
    return new ClientUnconsumedActivity_ViewBinding<>(target, finder, source);
  }
}
