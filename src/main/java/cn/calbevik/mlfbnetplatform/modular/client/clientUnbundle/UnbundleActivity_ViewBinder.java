/*
 * Creates the UnbundleActivity_ViewBinding for a target activity; that constructor performs every
 * view lookup, and the returned Unbinder clears them again.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientUnbundle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnbundleActivity_ViewBinder implements ViewBinder<UnbundleActivity> {
  @Override public Unbinder bind(Finder finder, UnbundleActivity target, Object source) {
    return new UnbundleActivity_ViewBinding<>(target, finder, source);
  }
}
