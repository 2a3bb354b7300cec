/*
 * Gives ButterKnife the binder for TrainingActivity; bind returns a TrainingActivity_ViewBinding
 * that assigns the activity's views.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingActivity_ViewBinder implements ViewBinder<TrainingActivity> {
  @Override
  public Unbinder bind(Finder finder, TrainingActivity target, Object source) {
    return new TrainingActivity_ViewBinding<>(target, finder, source);
  }
}
