/*
 * Binds ClientDetailActivity's six layout view fields through ButterKnife and clears them again.
 * The constructor looks each view up by id and expected type. unbind may run only once per
 * binding.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ClientDetailActivity_ViewBinding<T extends ClientDetailActivity> implements Unbinder {
  protected T target;

  public ClientDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, so the layout and field types must agree.
    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.tel_lin = finder.findRequiredViewAsType(source, R.id.tel_lin, "field 'tel_lin'", LinearLayout.class);
    target.nurse_lin = finder.findRequiredViewAsType(source, R.id.nurse_lin, "field 'nurse_lin'", LinearLayout.class);
    target.message_lin = finder.findRequiredViewAsType(source, R.id.message_lin, "field 'message_lin'", LinearLayout.class);
    target.appointment_lin = finder.findRequiredViewAsType(source, R.id.appointment_lin, "field 'appointment_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is nulled last, which is what this check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;
    target.tel_lin = null;
    target.nurse_lin = null;
    target.message_lin = null;
    target.appointment_lin = null;

    this.target = null;
  }
}
