/*
 * Hands ButterKnife a ScreeningFragment_ViewBinding, which fills the target's view fields from
 * source and returns the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScreeningFragment_ViewBinder implements ViewBinder<ScreeningFragment> {
  @Override
  public Unbinder bind(Finder finder, ScreeningFragment target, Object source) {
    return new ScreeningFragment_ViewBinding<>(target, finder, source);
  }
}
