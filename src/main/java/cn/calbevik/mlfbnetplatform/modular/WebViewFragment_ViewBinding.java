/*
 * Extends the base fragment binding with a lookup of the fragment's fl_container. The superclass
 * constructor binds its own views first, and unbind clears this class's field after the superclass
 * has unbound.
 */
package cn.calbevik.mlfbnetplatform.modular;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> extends BaseFragment_ViewBinding<T> {
  public WebViewFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so fl_container can still be cleared afterwards, even if
    // the superclass resets this.target.
    T target = this.target;

    super.unbind();

    target.fl_container = null;
  }
}
