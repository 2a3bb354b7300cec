/*
 * Creates a ShareAssmbleFragment_ViewBinding for the fragment and returns it as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareAssmbleFragment_ViewBinder implements ViewBinder<ShareAssmbleFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareAssmbleFragment target, Object source) {
    return new ShareAssmbleFragment_ViewBinding<>(target, finder, source);
  }
}
