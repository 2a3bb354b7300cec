/*
 * Finds each bound view of the activity by id through the Finder, casts it to the field's type and
 * stores it in the activity's fields; unbind later sets those fields back to null. A binding can
 * be unbound only once, and a second unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class ClientNotActiveActivity_ViewBinding<T extends ClientNotActiveActivity> implements Unbinder {
  protected T target;

  public ClientNotActiveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name is passed so that findRequiredViewAsType can name the field in its error when
    // a view is missing or has the wrong type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", RecyclerView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
    target.horizontalScrollView = finder.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.horizontalScrollViewItemContainer = finder.findRequiredViewAsType(source, R.id.horizontalScrollViewItemContainer, "field 'horizontalScrollViewItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this check makes a second call fail with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity drop its references to the views.
    target.toolbar = null;
    target.title_titleTv = null;
    target.client_search = null;
    target.client_listview = null;
    target.client_dialog_tv = null;
    target.horizontalScrollView = null;
    target.horizontalScrollViewItemContainer = null;

    this.target = null;
  }
}
