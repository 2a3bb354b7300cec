/*
 * Finds the toolbar, list and contacts link in the source view and assigns them to the activity's
 * fields. The link's clicks go to onClick through a debouncing listener. unbind clears those
 * fields and the listener, and it throws if it is called a second time.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ClientAddActivity_ViewBinding<T extends ClientAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewAddContactsTv;

  public ClientAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    view = finder.findRequiredView(source, R.id.add_contacts_tv, "field 'add_contacts_tv' and method 'onClick'");
    target.add_contacts_tv = finder.castView(view, R.id.add_contacts_tv, "field 'add_contacts_tv'", TextView.class);
    viewAddContactsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.lv_news_list = null;
    target.add_contacts_tv = null;

    viewAddContactsTv.setOnClickListener(null);
    viewAddContactsTv = null;

    this.target = null;
  }
}
