/*
 * Looks up the fragment's five views by id and assigns them to its package-visible fields, then
 * clears those fields on unbind. The parent binding runs first in both the constructor and unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.kelin.scrollablepanel.library.ScrollablePanel;

public class AppointFormFragment_ViewBinding<T extends AppointFormFragment> extends BaseFragment_ViewBinding<T> {
  public AppointFormFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view is of another type, so the layout must contain all five ids.
    target.scrollablePanel = finder.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    target.appoint_choose_date = finder.findRequiredViewAsType(source, R.id.appoint_choose_date, "field 'appoint_choose_date'", LinearLayout.class);
    target.appoint_choose_partment = finder.findRequiredViewAsType(source, R.id.appoint_choose_partment, "field 'appoint_choose_partment'", LinearLayout.class);
    target.appoint_chart_date = finder.findRequiredViewAsType(source, R.id.appoint_chart_date, "field 'appoint_chart_date'", TextView.class);
    target.appoint_chart_part = finder.findRequiredViewAsType(source, R.id.appoint_chart_part, "field 'appoint_chart_part'", TextView.class);
  }

  @Override public void unbind() {
    // Reads target into a local before super.unbind(), then clears the fields through that local.
    T target = this.target;
    super.unbind();

    target.scrollablePanel = null;
    target.appoint_choose_date = null;
    target.appoint_choose_partment = null;
    target.appoint_chart_date = null;
    target.appoint_chart_part = null;
  }
}
