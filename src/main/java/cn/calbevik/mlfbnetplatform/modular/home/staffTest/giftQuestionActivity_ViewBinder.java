/*
 * Returns a new giftQuestionActivity_ViewBinding for the given target, finder and source, as the
 * Unbinder used later to clear it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class giftQuestionActivity_ViewBinder implements ViewBinder<giftQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, giftQuestionActivity target, Object source) {
    return new giftQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
