package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife hook for BonusTabFragment: bind creates a BonusTabFragment_ViewBinding, which fills
 * the fields and is returned as the Unbinder.
 */
public final class BonusTabFragment_ViewBinder implements ViewBinder<BonusTabFragment> {
  @Override
  public Unbinder bind(Finder finder, BonusTabFragment target, Object source) {
    return new BonusTabFragment_ViewBinding<>(target, finder, source);
  }
}
