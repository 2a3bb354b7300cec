/*
 * Looks up each view the activity marks with @BindView by its id in source, casts it to the
 * field's type and stores it on the target. unbind later sets the same fields and its own target
 * reference back to null.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class VoucherDetailActivity_ViewBinding<T extends VoucherDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails, naming the quoted field, when an id is missing or has the wrong
   * type. The layout must therefore contain all nine views, including rule_tv.
   */
  public VoucherDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.validity_tv = finder.findRequiredViewAsType(source, R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.order_price_tv = finder.findRequiredViewAsType(source, R.id.order_price_tv, "field 'order_price_tv'", TextView.class);
    target.rule_tv = finder.findRequiredViewAsType(source, R.id.rule_tv, "field 'rule_tv'", TextView.class);
    target.other_tv = finder.findRequiredViewAsType(source, R.id.other_tv, "field 'other_tv'", TextView.class);
    target.price_decimal_tv = finder.findRequiredViewAsType(source, R.id.price_decimal_tv, "field 'price_decimal_tv'", TextView.class);
    target.buy_price_decimal_tv = finder.findRequiredViewAsType(source, R.id.buy_price_decimal_tv, "field 'buy_price_decimal_tv'", TextView.class);
    target.limit_use_goods_tv = finder.findRequiredViewAsType(source, R.id.limit_use_goods_tv, "field 'limit_use_goods_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released, and any later use of these fields
    // in the activity must expect null.
    target.client_detail_listview = null;
    target.title_toolbar = null;
    target.validity_tv = null;
    target.order_price_tv = null;
    target.rule_tv = null;
    target.other_tv = null;
    target.price_decimal_tv = null;
    target.buy_price_decimal_tv = null;
    target.limit_use_goods_tv = null;

    this.target = null;
  }
}
