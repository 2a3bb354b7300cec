/*
 * Binds NurseDiaryActivity's view fields by resource id from the source, failing if a required
 * view is missing or has the wrong type. It also routes clicks on the add button to the activity's
 * onClick. The add button's view is kept so that unbind can remove its listener. unbind then nulls
 * each field and the target, and a second call throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NurseDiaryActivity_ViewBinding<T extends NurseDiaryActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View addFabView;

  public NurseDiaryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    // Found first as a plain View so the same instance serves both the typed field and the click
    // listener.
    View view = finder.findRequiredView(source, R.id.add_fab, "field 'add_fab' and method 'onClick'");
    target.add_fab = finder.castView(view, R.id.add_fab, "field 'add_fab'", FloatingActionButton.class);
    addFabView = view;
    // The debouncing listener filters out rapid repeated taps before passing a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The toolbar field is bound to the title_toolbar id, not to an id named after the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_news_list = null;
    target.swipe_refresh = null;
    target.add_fab = null;
    target.toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;

    // Removing the listener drops its reference to the target, so the view can no longer call into
    // the activity after unbind.
    addFabView.setOnClickListener(null);
    addFabView = null;

    this.target = null;
  }
}
