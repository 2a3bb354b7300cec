/*
 * Binds giftQuestionDetailActivity's views by creating a giftQuestionDetailActivity_ViewBinding,
 * which also runs the RecyclerViewActivity bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class giftQuestionDetailActivity_ViewBinder implements ViewBinder<giftQuestionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, giftQuestionDetailActivity target, Object source) {
    return new giftQuestionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
