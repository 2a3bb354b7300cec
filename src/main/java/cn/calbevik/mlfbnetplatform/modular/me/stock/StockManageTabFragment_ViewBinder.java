/*
 * Creates the binding object for StockManageTabFragment from a finder and source object; the
 * returned Unbinder later releases the bound views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class StockManageTabFragment_ViewBinder implements ViewBinder<StockManageTabFragment> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, StockManageTabFragment t, Object obj) {
        return new StockManageTabFragment_ViewBinding(t, finder, obj);
    }
}
