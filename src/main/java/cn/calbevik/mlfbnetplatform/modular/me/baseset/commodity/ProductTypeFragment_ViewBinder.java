/*
 * Hooks ButterKnife up to ProductTypeFragment: bind creates a ProductTypeFragment_ViewBinding for
 * the given target and source, and that object's unbind undoes the binding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductTypeFragment_ViewBinder implements ViewBinder<ProductTypeFragment> {
    @Override
    public Unbinder bind(Finder finder, ProductTypeFragment target, Object source) {
        return new ProductTypeFragment_ViewBinding<ProductTypeFragment>(target, finder, source);
    }
}
