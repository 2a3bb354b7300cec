/*
 * Butterknife binder for BelowFragment. bind returns a BelowFragment_ViewBinding that fills the
 * fragment's view fields from source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BelowFragment_ViewBinder implements ViewBinder<BelowFragment> {
  @Override
  public Unbinder bind(Finder finder, BelowFragment target, Object source) {
    return new BelowFragment_ViewBinding<>(target, finder, source);
  }
}
