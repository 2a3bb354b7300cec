/*
 * ButterKnife ViewBinder that binds a NightTodayFragment by creating a
 * NightTodayFragment_ViewBinding for the given target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTodayFragment_ViewBinder implements ViewBinder<NightTodayFragment> {

    @Override
    public Unbinder bind(Finder finder, NightTodayFragment target, Object source) {
        return new NightTodayFragment_ViewBinding<>(target, finder, source);
    }
}
