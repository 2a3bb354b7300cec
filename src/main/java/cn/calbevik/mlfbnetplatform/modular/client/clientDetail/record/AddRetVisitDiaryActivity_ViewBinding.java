/*
 * Binds the activity's toolbar field to title_toolbar, and unbind clears it again.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddRetVisitDiaryActivity_ViewBinding<T extends AddRetVisitDiaryActivity> implements Unbinder {
  protected T target;

  public AddRetVisitDiaryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;

    this.target = null;
  }
}
