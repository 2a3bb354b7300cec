/*
 * Butter Knife binding for AttendanceLocActivity. The constructor looks up five required views in
 * source by id and stores each one in the matching activity field. unbind sets those fields back
 * to null and drops the target. It can only be called once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.XListView;

public class AttendanceLocActivity_ViewBinding<T extends AttendanceLocActivity> implements Unbinder {
  protected T target;

  public AttendanceLocActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", XListView.class);
    target.sid_att_lin = finder.findRequiredViewAsType(source, R.id.sid_att_lin, "field 'sid_att_lin'", LinearLayout.class);
    target.me_att_lin = finder.findRequiredViewAsType(source, R.id.me_att_lin, "field 'me_att_lin'", LinearLayout.class);
    target.att_lin = finder.findRequiredViewAsType(source, R.id.att_lin, "field 'att_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.lv_news_list = null;
    target.sid_att_lin = null;
    target.me_att_lin = null;
    target.att_lin = null;

    this.target = null;
  }
}
