/*
 * Hands ButterKnife the binding for stayDistributeFragment by creating a
 * stayDistributeFragment_ViewBinding on the given target and source.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class stayDistributeFragment_ViewBinder implements ViewBinder<stayDistributeFragment> {
  @Override
  public Unbinder bind(Finder finder, stayDistributeFragment target, Object source) {
    return new stayDistributeFragment_ViewBinding<>(target, finder, source);
  }
}
