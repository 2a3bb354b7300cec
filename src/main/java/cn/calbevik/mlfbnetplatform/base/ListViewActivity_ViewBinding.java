/*
 * Fills ListViewActivity's fields from the layout and clears them in unbind. A second unbind call
 * throws IllegalStateException because target has already been nulled.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ListViewActivity_ViewBinding<T extends ListViewActivity> implements Unbinder {
  protected T target;

  public ListViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The tool_bar field is bound to the title_toolbar id, and this lookup, like the list lookup
    // below, throws when the view is absent.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    // The optional lookup leaves frame null when the layout has no R.id.frame, so subclasses must
    // check it before use.
    target.frame = finder.findOptionalViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.lv_news_list = null;
    target.frame = null;

    this.target = null;
  }
}
