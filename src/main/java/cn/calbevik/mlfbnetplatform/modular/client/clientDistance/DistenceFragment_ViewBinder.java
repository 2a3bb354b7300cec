/*
 * Butterknife binder for DistenceFragment. bind returns a DistenceFragment_ViewBinding that sets
 * the fragment's view fields from source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistenceFragment_ViewBinder implements ViewBinder<DistenceFragment> {
  @Override
  public Unbinder bind(Finder finder, DistenceFragment target, Object source) {
    return new DistenceFragment_ViewBinding<>(target, finder, source);
  }
}
