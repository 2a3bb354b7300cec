/*
 * Binds a NewBeeActivity by returning a NewBeeActivity_ViewBinding that looks up its views in
 * source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.newbee;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewBeeActivity_ViewBinder implements ViewBinder<NewBeeActivity> {
    @Override
    public Unbinder bind(Finder finder, NewBeeActivity target, Object source) {
        return new NewBeeActivity_ViewBinding<>(target, finder, source);
    }
}
