/*
 * Butter Knife entry point that returns a RefundFragment_ViewBinding for a RefundFragment, which
 * performs the view lookups and later clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundFragment_ViewBinder implements ViewBinder<RefundFragment> {
    @Override public Unbinder bind(Finder finder, RefundFragment target, Object source) {
        return new RefundFragment_ViewBinding<>(target, finder, source);
    }
}
