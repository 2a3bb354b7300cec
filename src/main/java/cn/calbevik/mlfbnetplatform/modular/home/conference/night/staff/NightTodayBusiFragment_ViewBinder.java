/*
 * Butter Knife binder for NightTodayBusiFragment that creates its view binding from the given
 * finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTodayBusiFragment_ViewBinder implements ViewBinder<NightTodayBusiFragment> {
  @Override public Unbinder bind(Finder finder, NightTodayBusiFragment target, Object source) {
    return new NightTodayBusiFragment_ViewBinding<>(target, finder, source);
  }
}
