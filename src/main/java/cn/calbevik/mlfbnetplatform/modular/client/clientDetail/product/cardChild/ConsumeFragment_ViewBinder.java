/*
 * Butter Knife entry point that, when asked to bind a ConsumeFragment, returns the
 * ConsumeFragment_ViewBinding that does the view lookups and later unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumeFragment_ViewBinder implements ViewBinder<ConsumeFragment> {
    @Override public Unbinder bind(Finder finder, ConsumeFragment target, Object source) {
        return new ConsumeFragment_ViewBinding<>(target, finder, source);
    }
}
