/*
 * Butter Knife entry point that binds a SelectStaffActivity by creating a
 * SelectStaffActivity_ViewBinding, which is also returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStaffActivity_ViewBinder implements ViewBinder<SelectStaffActivity> {
    @Override
    public Unbinder bind(Finder finder, SelectStaffActivity target, Object source) {
        return new SelectStaffActivity_ViewBinding<>(target, finder, source);
    }
}
