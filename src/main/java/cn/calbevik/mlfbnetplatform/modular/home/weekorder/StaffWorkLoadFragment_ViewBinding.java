/*
 * Attaches the toolbar and list views of StaffWorkLoadFragment. The constructor runs the base
 * binding first, then finds each view by id. unbind releases the base bindings and then clears
 * both fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class StaffWorkLoadFragment_ViewBinding<T extends StaffWorkLoadFragment> extends BaseFragment_ViewBinding<T> {
  public StaffWorkLoadFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so its fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.lv_news_list = null;
  }
}
