/*
 * Butter Knife entry point: bind builds a signInActivity_ViewBinding, which fills the activity's
 * view fields, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class signInActivity_ViewBinder implements ViewBinder<signInActivity> {
    @Override public Unbinder bind(Finder finder, signInActivity target, Object source) {
        return new signInActivity_ViewBinding<>(target, finder, source);
    }
}
