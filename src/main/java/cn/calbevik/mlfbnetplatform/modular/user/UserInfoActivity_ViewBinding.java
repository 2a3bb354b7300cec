/*
 * Binds three views from the user info layout to fields of the given activity when constructed,
 * each looked up as a required view of its type; unbind later clears them, once.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.lzy.ninegrid.NineGridView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  public UserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.add_nine_grid_view = finder.findRequiredViewAsType(source, R.id.add_nine_grid_view, "field 'add_nine_grid_view'", NineGridView.class);
    // The field toolbar takes the view with id title_toolbar; the quoted text names the field in
    // the error raised when the view is missing.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPhoto = finder.findRequiredViewAsType(source, R.id.viewPhoto, "field 'viewPhoto'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_nine_grid_view = null;
    target.toolbar = null;
    target.viewPhoto = null;

    this.target = null;
  }
}
