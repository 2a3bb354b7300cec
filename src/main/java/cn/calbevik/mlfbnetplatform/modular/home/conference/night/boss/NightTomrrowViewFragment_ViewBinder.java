/*
 * Butter Knife entry point for NightTomrrowViewFragment: bind builds the matching ViewBinding,
 * which does the view lookups, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTomrrowViewFragment_ViewBinder implements ViewBinder<NightTomrrowViewFragment> {
    @Override
    public Unbinder bind(Finder finder, NightTomrrowViewFragment target, Object source) {
        return new NightTomrrowViewFragment_ViewBinding<>(target, finder, source);
    }
}
