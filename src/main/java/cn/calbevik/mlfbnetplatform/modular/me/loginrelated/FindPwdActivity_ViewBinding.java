/*
 * Binds the activity's single toolbar field from title_toolbar and clears it on unbind, which may
 * run only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  public FindPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception makes a second call fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
