/*
 * Stores the title_toolbar view in the activity's title_toolbar field and clears it on unbind. A
 * second unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  public RegistActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;

    // Dropping the target last leaves this binding with no reference to the activity and arms the
    // guard above.
    this.target = null;
  }
}
