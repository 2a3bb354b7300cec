/*
 * Creates the binding object for TechBusiActivity from a finder and source object; the returned
 * Unbinder later releases the bound views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.techbusi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class TechBusiActivity_ViewBinder implements ViewBinder<TechBusiActivity> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, TechBusiActivity t, Object obj) {
        return new TechBusiActivity_ViewBinding(t, finder, obj);
    }
}
