/*
 * Butter Knife entry point for EveningSummaryActivity: bind returns a new
 * EveningSummaryActivity_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EveningSummaryActivity_ViewBinder implements ViewBinder<EveningSummaryActivity> {
    @Override
    public Unbinder bind(Finder finder, EveningSummaryActivity target, Object source) {
        return new EveningSummaryActivity_ViewBinding<>(target, finder, source);
    }
}
