/*
 * Assigns AddCustomerTypeFragment's toolbar, title field, remark field and level spinner from the
 * inflated layout. Butter Knife's findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind clears the fields again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.customer;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

/**
 * 描述 : 视图绑定
 */

public class AddCustomerTypeFragment_ViewBinding<T extends AddCustomerTypeFragment> extends BaseFragment_ViewBinding<T> {

    public AddCustomerTypeFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
        // The title field is bound from the view id con_et.
        target.customer_et = finder.findRequiredViewAsType(source, R.id.con_et, "field 'customer_et'", EditText.class);
        target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
        target.level_spinner = finder.findRequiredViewAsType(source, R.id.level_spinner, "field 'level_spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // Nulling the fields drops the fragment's references to the views once they are unbound.
        target.toolbar = null;
        target.customer_et = null;
        target.add_remarkEt = null;
        target.level_spinner = null;
    }
}
