/*
 * Binds PhotoShowActivity's five view fields by id from the given source and clears them again on
 * unbind. The constructor fills each field through Finder.findRequiredViewAsType, which fails with
 * the quoted field name if a view is missing or of the wrong type. unbind nulls the fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class PhotoShowActivity_ViewBinding<T extends PhotoShowActivity> implements Unbinder {
  protected T target;

  public PhotoShowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.photo_show_iv = finder.findRequiredViewAsType(source, R.id.photo_show_iv, "field 'photo_show_iv'", ImageView.class);
    target.sel_photo_lin = finder.findRequiredViewAsType(source, R.id.sel_photo_lin, "field 'sel_photo_lin'", LinearLayout.class);
    target.select_dafult = finder.findRequiredViewAsType(source, R.id.select_dafult, "field 'select_dafult'", LinearLayout.class);
    target.select_dafult_tv = finder.findRequiredViewAsType(source, R.id.select_dafult_tv, "field 'select_dafult_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.photo_show_iv = null;
    target.sel_photo_lin = null;
    target.select_dafult = null;
    target.select_dafult_tv = null;

    this.target = null;
  }
}
