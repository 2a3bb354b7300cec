/*
 * Binds a SelectBossActivity's views to its fields by id through a Finder, and connects two
 * clickable layouts to the activity's onClick. unbind then undoes the binding. The constructor
 * looks up every required view with the expected type. The two click targets are also kept in
 * private fields so unbind can later remove their listeners. unbind works once: it clears target
 * at the end, so a second call throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class SelectBossActivity_ViewBinding<T extends SelectBossActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the add_image_rel view so that unbind can remove its click listener.
   */
  private View view2131296375;

  /**
   * Holds the city_address_rel view for the same reason.
   */
  private View view2131296600;

  public SelectBossActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.doregist_tv = finder.findRequiredViewAsType(source, R.id.doregist_tv, "field 'doregist_tv'", TextView.class);
    target.select_address_tv = finder.findRequiredViewAsType(source, R.id.select_address_tv, "field 'select_address_tv'", TextView.class);
    target.select_address_et = finder.findRequiredViewAsType(source, R.id.select_address_et, "field 'select_address_et'", EditText.class);
    target.select_sidname_et = finder.findRequiredViewAsType(source, R.id.select_sidname_et, "field 'select_sidname_et'", EditText.class);
    target.select_sidtel_et = finder.findRequiredViewAsType(source, R.id.select_sidtel_et, "field 'select_sidtel_et'", EditText.class);
    target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
    target.add_image_iv = finder.findRequiredViewAsType(source, R.id.add_image_iv, "field 'add_image_iv'", ImageView.class);
    // The view is found as a plain View first so that the same instance can be cast into the
    // field, stored for unbind, and given a listener. The description string names both the field
    // and the method for the finder's error message.
    view = finder.findRequiredView(source, R.id.add_image_rel, "field 'add_image_rel' and method 'onClick'");
    target.add_image_rel = finder.castView(view, R.id.add_image_rel, "field 'add_image_rel'", RelativeLayout.class);
    view2131296375 = view;
    // Forwards the click to the activity's onClick, which must tell the two layouts apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_address_rel, "field 'city_address_rel' and method 'onClick'");
    target.city_address_rel = finder.castView(view, R.id.city_address_rel, "field 'city_address_rel'", RelativeLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark_lin = finder.findRequiredViewAsType(source, R.id.remark_lin, "field 'remark_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard, a second unbind would dereference the listener fields below after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.doregist_tv = null;
    target.select_address_tv = null;
    target.select_address_et = null;
    target.select_sidname_et = null;
    target.select_sidtel_et = null;
    target.add_remarkEt = null;
    target.add_image_iv = null;
    target.add_image_rel = null;
    target.city_address_rel = null;
    target.remark_lin = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back to target.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;

    this.target = null;
  }
}
