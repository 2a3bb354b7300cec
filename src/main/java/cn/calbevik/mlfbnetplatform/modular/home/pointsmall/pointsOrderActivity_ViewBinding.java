/*
 * Connects a pointsOrderActivity's view fields to the views of its layout and later disconnects
 * them. The constructor looks up each field by resource id in source through the Finder and
 * assigns it to the target. unbind sets the same fields back to null.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class pointsOrderActivity_ViewBinding<T extends pointsOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets it to null, which marks this binding as used up.
   */
  protected T target;

  public pointsOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the Finder fail, and
    // the quoted field name goes into that error. The toolbar field reads title_toolbar, an id not
    // named after the field.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.points_order_choose_store = finder.findRequiredViewAsType(source, R.id.points_order_choose_store, "field 'points_order_choose_store'", TextView.class);
    target.points_order_good_title = finder.findRequiredViewAsType(source, R.id.points_order_good_title, "field 'points_order_good_title'", TextView.class);
    target.points_order_coin = finder.findRequiredViewAsType(source, R.id.points_order_coin, "field 'points_order_coin'", TextView.class);
    target.points_order_pay = finder.findRequiredViewAsType(source, R.id.points_order_pay, "field 'points_order_pay'", TextView.class);
    target.points_order_exchange = finder.findRequiredViewAsType(source, R.id.points_order_exchange, "field 'points_order_exchange'", TextView.class);
    target.points_order_image = finder.findRequiredViewAsType(source, R.id.points_order_image, "field 'points_order_image'", ImageView.class);
    target.points_order_chooseview = finder.findRequiredViewAsType(source, R.id.points_order_chooseview, "field 'points_order_chooseview'", RelativeLayout.class);
    target.points_order_store = finder.findRequiredViewAsType(source, R.id.points_order_store, "field 'points_order_store'", TextView.class);
    target.points_order_list = finder.findRequiredViewAsType(source, R.id.points_order_list, "field 'points_order_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tool_bar = null;
    target.points_order_choose_store = null;
    target.points_order_good_title = null;
    target.points_order_coin = null;
    target.points_order_pay = null;
    target.points_order_exchange = null;
    target.points_order_image = null;
    target.points_order_chooseview = null;
    target.points_order_store = null;
    target.points_order_list = null;

    this.target = null;
  }
}
