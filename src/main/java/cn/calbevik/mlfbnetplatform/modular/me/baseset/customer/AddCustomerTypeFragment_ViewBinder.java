/*
 * Butter Knife binder that creates an AddCustomerTypeFragment_ViewBinding for a fragment, and that
 * binding looks up and assigns the fragment's views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.customer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCustomerTypeFragment_ViewBinder implements ViewBinder<AddCustomerTypeFragment> {


    @Override
    public Unbinder bind(Finder finder, AddCustomerTypeFragment target, Object source) {
        return new AddCustomerTypeFragment_ViewBinding<>(target, finder, source);
    }


}
