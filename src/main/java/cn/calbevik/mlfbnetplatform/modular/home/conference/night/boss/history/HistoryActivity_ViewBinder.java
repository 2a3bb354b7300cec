/*
 * Butter Knife binder for HistoryActivity that builds its view binding from the finder and view
 * source it is given.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.history;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryActivity_ViewBinder implements ViewBinder<HistoryActivity> {
  @Override public Unbinder bind(Finder finder, HistoryActivity target, Object source) {
    return new HistoryActivity_ViewBinding<>(target, finder, source);
  }
}
