/*
 * Connects TargetClientFragment to view binding: bind creates a TargetClientFragment_ViewBinding,
 * which finds the fragment's views and is returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TargetClientFragment_ViewBinder implements ViewBinder<TargetClientFragment> {
  @Override
  public Unbinder bind(Finder finder, TargetClientFragment target, Object source) {
    return new TargetClientFragment_ViewBinding<>(target, finder, source);
  }
}
