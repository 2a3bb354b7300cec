/*
 * Butter Knife entry point for ProjectStatisticsFragment: bind wraps the target and source in a
 * ProjectStatisticsFragment_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectStatisticsFragment_ViewBinder implements ViewBinder<ProjectStatisticsFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectStatisticsFragment target, Object source) {
        return new ProjectStatisticsFragment_ViewBinding<>(target, finder, source);
    }
}
