/*
 * Butter Knife entry point for SimilarPageActivity: bind creates and returns a
 * SimilarPageActivity_ViewBinding for the given target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimilarPageActivity_ViewBinder implements ViewBinder<SimilarPageActivity> {
  @Override
  public Unbinder bind(Finder finder, SimilarPageActivity target, Object source) {
    return new SimilarPageActivity_ViewBinding<>(target, finder, source);
  }
}
