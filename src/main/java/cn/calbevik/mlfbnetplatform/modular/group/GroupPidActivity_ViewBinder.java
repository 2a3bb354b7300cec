/*
 * Butter Knife entry point for GroupPidActivity: bind creates a GroupPidActivity_ViewBinding for
 * the target and view source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPidActivity_ViewBinder implements ViewBinder<GroupPidActivity> {
    @Override
    public Unbinder bind(Finder finder, GroupPidActivity target, Object source) {
        return new GroupPidActivity_ViewBinding<>(target, finder, source);
    }
}
