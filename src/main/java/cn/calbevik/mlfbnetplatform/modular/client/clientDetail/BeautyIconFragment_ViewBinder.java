/*
 * Butter Knife entry point for BeautyIconFragment: bind returns a new
 * BeautyIconFragment_ViewBinding, which fills in the views and acts as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyIconFragment_ViewBinder implements ViewBinder<BeautyIconFragment> {
    @Override
    public Unbinder bind(Finder finder, BeautyIconFragment target, Object source) {
        return new BeautyIconFragment_ViewBinding<>(target, finder, source);
    }
}
