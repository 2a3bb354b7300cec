/*
 * Binds a ProgrammeFragment by creating a ProgrammeFragment_ViewBinding for it, which looks up its
 * views and later clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class ProgrammeFragment_ViewBinder implements ViewBinder<ProgrammeFragment> {
    @Override
    public Unbinder bind(final Finder finder, final ProgrammeFragment target, Object source) {
        return new ProgrammeFragment_ViewBinding<>(target, finder, source);
    }
}
