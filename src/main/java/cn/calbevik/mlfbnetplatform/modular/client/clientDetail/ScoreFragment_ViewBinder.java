/*
 * Butter Knife entry point for ScoreFragment: bind returns a new ScoreFragment_ViewBinding built
 * from the target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreFragment_ViewBinder implements ViewBinder<ScoreFragment> {
  @Override
  public Unbinder bind(Finder finder, ScoreFragment target, Object source) {
    return new ScoreFragment_ViewBinding<>(target, finder, source);
  }
}
