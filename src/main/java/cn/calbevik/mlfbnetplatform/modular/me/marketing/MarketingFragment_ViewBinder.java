/*
 * Lets ButterKnife bind a MarketingFragment by creating a MarketingFragment_ViewBinding, which
 * looks up its views and later unbinds them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarketingFragment_ViewBinder implements ViewBinder<MarketingFragment> {
  @Override
  public Unbinder bind(Finder finder, MarketingFragment target, Object source) {
    return new MarketingFragment_ViewBinding<>(target, finder, source);
  }
}
