/*
 * Fills and clears the four @BindView fields of a ChangePwdActivity. The constructor looks up each
 * view by id in source through finder, which requires the view to exist with the given type.
 * unbind nulls the fields again. commitView and pwdCheckBox are not bound here; initView looks
 * them up itself.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  public ChangePwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.old_pwd_et = finder.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'old_pwd_et'", EditText.class);
    target.new_pwd_et = finder.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'new_pwd_et'", EditText.class);
    target.confirm_pwd_et = finder.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirm_pwd_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.old_pwd_et = null;
    target.new_pwd_et = null;
    target.confirm_pwd_et = null;
  }
}
