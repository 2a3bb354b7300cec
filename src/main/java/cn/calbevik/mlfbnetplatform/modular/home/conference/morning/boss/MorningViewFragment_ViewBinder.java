/*
 * Butter Knife entry point for MorningViewFragment: bind returns a new
 * MorningViewFragment_ViewBinding for the target, which acts as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MorningViewFragment_ViewBinder implements ViewBinder<MorningViewFragment> {
    @Override
    public Unbinder bind(Finder finder, MorningViewFragment target, Object source) {
        return new MorningViewFragment_ViewBinding<>(target, finder, source);
    }
}
