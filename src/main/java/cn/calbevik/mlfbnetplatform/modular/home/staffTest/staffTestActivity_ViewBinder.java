/*
 * Butter Knife entry point: bind builds a staffTestActivity_ViewBinding, which fills the
 * activity's view fields, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class staffTestActivity_ViewBinder implements ViewBinder<staffTestActivity> {
    @Override public Unbinder bind(Finder finder, staffTestActivity target, Object source) {
        return new staffTestActivity_ViewBinding<>(target, finder, source);
    }
}
