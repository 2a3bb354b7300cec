/*
 * Butter Knife entry point for ScoreDetailActivity: bind hands the target, finder and source to a
 * new ScoreDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreDetailActivity_ViewBinder implements ViewBinder<ScoreDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ScoreDetailActivity target, Object source) {
    return new ScoreDetailActivity_ViewBinding<>(target, finder, source);
  }
}
