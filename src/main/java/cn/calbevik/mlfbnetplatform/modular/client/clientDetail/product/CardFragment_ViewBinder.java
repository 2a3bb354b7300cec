/*
 * ButterKnife entry point for CardFragment: bind builds a CardFragment_ViewBinding, whose
 * constructor performs the lookups, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardFragment_ViewBinder implements ViewBinder<CardFragment> {
  @Override public Unbinder bind(Finder finder, CardFragment target, Object source) {
    return new CardFragment_ViewBinding<>(target, finder, source);
  }
}
