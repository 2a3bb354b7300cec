/*
 * The constructor assigns the toolbar, the WebView and the two text views of
 * StaffWorldImageDetailActivity from their layout ids. unbind sets the same four fields back to
 * null. Each lookup is required, so a view that is missing or of the wrong type fails at bind time
 * rather than later.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class StaffWorldImageDetailActivity_ViewBinding<T extends StaffWorldImageDetailActivity> implements Unbinder {
  protected T target;

  public StaffWorldImageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.wvBrowser = finder.findRequiredViewAsType(source, R.id.wvBrowser, "field 'wvBrowser'", WebView.class);
    target.name_tv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.wvBrowser = null;
    target.name_tv = null;
    target.time_tv = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
