/*
 * Finds the toolbar, label, two text fields and remark row of AddNewCustomerTypeFragment in the
 * view source by id, assigns them to its fields, and sets all five back to null on unbind. The
 * base binding runs first, so inherited fields are bound before these.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class AddNewCustomerTypeFragment_ViewBinding<T extends AddNewCustomerTypeFragment> extends BaseFragment_ViewBinding<T> {
  public AddNewCustomerTypeFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup fails with the quoted field name if its view is missing or has the
    // wrong type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.con_tv = finder.findRequiredViewAsType(source, R.id.con_tv, "field 'con_tv'", TextView.class);
    target.con_et = finder.findRequiredViewAsType(source, R.id.con_et, "field 'con_et'", EditText.class);
    target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
    // Looked up as a plain View with no type check, since the fragment only changes its
    // visibility.
    target.remark_view = finder.findRequiredView(source, R.id.remark_view, "field 'remark_view'");
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind, so the clearing below does not depend on this.target
    // afterwards.
    AddNewCustomerTypeFragment target = this.target;
    super.unbind();

    target.toolbar = null;
    target.con_tv = null;
    target.con_et = null;
    target.add_remarkEt = null;
    target.remark_view = null;
  }
}
