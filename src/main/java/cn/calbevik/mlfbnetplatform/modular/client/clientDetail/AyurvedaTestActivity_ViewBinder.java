/*
 * Butter Knife entry point for AyurvedaTestActivity: bind returns a new
 * AyurvedaTestActivity_ViewBinding, which fills in the views and acts as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AyurvedaTestActivity_ViewBinder implements ViewBinder<AyurvedaTestActivity> {
    @Override
    public Unbinder bind(Finder finder, AyurvedaTestActivity target, Object source) {
        return new AyurvedaTestActivity_ViewBinding<>(target, finder, source);
    }
}
