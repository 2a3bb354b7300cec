/*
 * Gives Butter Knife a SelectNurseDiaryClientActivity_ViewBinding for the activity and source,
 * returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectNurseDiaryClientActivity_ViewBinder implements ViewBinder<SelectNurseDiaryClientActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectNurseDiaryClientActivity target, Object source) {
    return new SelectNurseDiaryClientActivity_ViewBinding<>(target, finder, source);
  }
}
