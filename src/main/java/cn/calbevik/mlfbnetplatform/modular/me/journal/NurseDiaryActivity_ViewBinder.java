/*
 * Gives Butter Knife a NurseDiaryActivity_ViewBinding for the activity and source, returned as its
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NurseDiaryActivity_ViewBinder implements ViewBinder<NurseDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, NurseDiaryActivity target, Object source) {
    return new NurseDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
