/*
 * Gives Butter Knife a factory: bind creates a newShareCommodityActivity_ViewBinding, which fills
 * the activity's view fields and is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class newShareCommodityActivity_ViewBinder implements ViewBinder<newShareCommodityActivity> {
    @Override
    public Unbinder bind(Finder finder, newShareCommodityActivity target, Object source) {
        return new newShareCommodityActivity_ViewBinding<>(target, finder, source);
    }
}
