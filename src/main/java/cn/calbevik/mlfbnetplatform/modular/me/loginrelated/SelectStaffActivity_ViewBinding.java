/*
 * Binds the activity's toolbar and boss_phone_et views and clears them on unbind, which can be
 * called only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class SelectStaffActivity_ViewBinding<T extends SelectStaffActivity> implements Unbinder {
  protected T target;

  public SelectStaffActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view only has to be a TextView, so an EditText, which is a TextView subclass, also
    // satisfies this lookup.
    target.boss_phone_et = finder.findRequiredViewAsType(source, R.id.boss_phone_et, "field 'boss_phone_et'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.boss_phone_et = null;

    this.target = null;
  }
}
