/*
 * Looks up the toolbar and the outer list of a TrainingActivity by id and assigns them to its
 * fields; unbind clears both fields and the stored target.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class TrainingActivity_ViewBinding<T extends TrainingActivity> implements Unbinder {
  protected T target;

  public TrainingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in the error.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.lv_news_list = null;

    this.target = null;
  }
}
