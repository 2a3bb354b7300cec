/*
 * Returns a new ShareBonusActivity_ViewBinding for the given target, finder and source, and hands
 * it back as that binding's Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareBonusActivity_ViewBinder implements ViewBinder<ShareBonusActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareBonusActivity target, Object source) {
    return new ShareBonusActivity_ViewBinding<>(target, finder, source);
  }
}
