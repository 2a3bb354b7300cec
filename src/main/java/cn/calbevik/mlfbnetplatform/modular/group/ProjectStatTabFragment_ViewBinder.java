/*
 * Butter Knife entry point for ProjectStatTabFragment: bind creates a
 * ProjectStatTabFragment_ViewBinding for the target and source and returns it as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectStatTabFragment_ViewBinder implements ViewBinder<ProjectStatTabFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectStatTabFragment target, Object source) {
        return new ProjectStatTabFragment_ViewBinding<>(target, finder, source);
    }
}
