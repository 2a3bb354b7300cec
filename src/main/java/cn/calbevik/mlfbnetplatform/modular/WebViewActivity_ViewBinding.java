/*
 * Butter Knife binding that writes the two required views into the activity's fields on
 * construction and clears them again in unbind.
 */
package cn.calbevik.mlfbnetplatform.modular;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, so both views must exist.
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.fl_container = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
