/*
 * Attaches the activity's toolbar, password field, checkbox and commit view from the source and
 * nulls all four on unbind. A second unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  public SetPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // Here each id differs from its field name (set_pwd_et to pwdEt, set_pwd_checkBox to
    // pwdCheckBox, set_pwd_commit_btn to commitView), so renaming either side means changing the
    // lookup too.
    target.pwdEt = finder.findRequiredViewAsType(source, R.id.set_pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdCheckBox = finder.findRequiredViewAsType(source, R.id.set_pwd_checkBox, "field 'pwdCheckBox'", CheckBox.class);
    // commitView only has to be a TextView, so a Button, which is a TextView subclass, also fits
    // this id.
    target.commitView = finder.findRequiredViewAsType(source, R.id.set_pwd_commit_btn, "field 'commitView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.pwdEt = null;
    target.pwdCheckBox = null;
    target.commitView = null;

    this.target = null;
  }
}
