/*
 * Binds a WeekOrderDayListActivity's toolbar, list view and SuperTextView from the ids
 * title_toolbar, lv_news_list and superTextView. It throws with the quoted field name if one is
 * missing or of another class. unbind nulls the fields and then target.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.allen.library.SuperTextView;

public class WeekOrderDayListActivity_ViewBinding<T extends WeekOrderDayListActivity> implements Unbinder {
  protected T target;

  public WeekOrderDayListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    target.superTextView = finder.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.lv_news_list = null;
    target.superTextView = null;

    this.target = null;
  }
}
