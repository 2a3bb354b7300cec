/*
 * Links the fragment to its view binding: bind creates an
 * AchievementStatisticsFragment_ViewBinding from the target, finder and source, and returns it as
 * the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AchievementStatisticsFragment_ViewBinder implements ViewBinder<AchievementStatisticsFragment> {
    public AchievementStatisticsFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AchievementStatisticsFragment target, Object source) {
        return new AchievementStatisticsFragment_ViewBinding<>(target, finder, source);
    }
}
