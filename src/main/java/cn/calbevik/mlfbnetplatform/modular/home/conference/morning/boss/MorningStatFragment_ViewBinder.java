/*
 * Butter Knife entry point for MorningStatFragment: bind returns a new
 * MorningStatFragment_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MorningStatFragment_ViewBinder implements ViewBinder<MorningStatFragment> {
    @Override
    public Unbinder bind(Finder finder, MorningStatFragment target, Object source) {
        return new MorningStatFragment_ViewBinding<>(target, finder, source);
    }
}
