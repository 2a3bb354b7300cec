/*
 * Gives ButterKnife a TopupCardFragment_ViewBinding for the fragment, whose constructor does the
 * view lookups in source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopupCardFragment_ViewBinder implements ViewBinder<TopupCardFragment> {
  @Override
  public Unbinder bind(Finder finder, TopupCardFragment target, Object source) {
    return new TopupCardFragment_ViewBinding<>(target, finder, source);
  }
}
