/*
 * Assigns ExampleActivity's toolbar and list view fields by id through the Finder, which requires
 * each view to be present and of the given type, and clears both fields on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ExampleActivity_ViewBinding<T extends ExampleActivity> implements Unbinder {
  protected T target;

  public ExampleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.listview = null;

    this.target = null;
  }
}
