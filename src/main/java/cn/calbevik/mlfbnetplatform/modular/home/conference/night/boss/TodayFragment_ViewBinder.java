/*
 * Butter Knife entry point for TodayFragment: bind returns a TodayFragment_ViewBinding built from
 * the finder and source, used later as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayFragment_ViewBinder implements ViewBinder<TodayFragment> {
    @Override
    public Unbinder bind(Finder finder, TodayFragment target, Object source) {
        return new TodayFragment_ViewBinding<>(target, finder, source);
    }
}
