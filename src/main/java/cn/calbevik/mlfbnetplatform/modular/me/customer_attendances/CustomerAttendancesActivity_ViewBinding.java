/*
 * Fills the activity's three @BindView fields in the constructor and nulls them in unbind. Each
 * lookup uses findRequiredViewAsType, so the layout must contain title_toolbar, lv_news_list and
 * client_quantity_stv of matching types; the quoted field names label the failure when a view is
 * missing or of the wrong type.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.allen.library.SuperTextView;

public class CustomerAttendancesActivity_ViewBinding<T extends CustomerAttendancesActivity> implements Unbinder {
  protected T target;

  public CustomerAttendancesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    target.client_quantity_stv = finder.findRequiredViewAsType(source, R.id.client_quantity_stv, "field 'client_quantity_stv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.lv_news_list = null;
    target.client_quantity_stv = null;

    this.target = null;
  }
}
