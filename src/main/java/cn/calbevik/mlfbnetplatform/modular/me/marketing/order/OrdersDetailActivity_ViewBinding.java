/*
 * Fills the view fields of an OrdersDetailActivity from a layout source and clears them again. The
 * constructor keeps the target and assigns each field through Finder.findRequiredViewAsType, which
 * fails if the id is missing or the view is of another type. unbind nulls the same fields and then
 * the stored target, so it works once per binding. Adding a view field to the activity means
 * adding it both in the constructor and in unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;

public class OrdersDetailActivity_ViewBinding<T extends OrdersDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a binding that
   * was already cleared.
   */
  protected T target;

  /**
   * The string argument of each lookup only names the field in the error raised when that lookup
   * fails.
   */
  public OrdersDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.is_post_info_lin = finder.findRequiredViewAsType(source, R.id.is_post_info_lin, "field 'is_post_info_lin'", LinearLayout.class);
    target.post_name_tv = finder.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_tel_tv = finder.findRequiredViewAsType(source, R.id.post_tel_tv, "field 'post_tel_tv'", TextView.class);
    target.post_addr_tv = finder.findRequiredViewAsType(source, R.id.post_addr_tv, "field 'post_addr_tv'", TextView.class);
    // goods_list is bound to the layout id cstFullShowListView1, not an id matching its own name,
    // so renaming either one means changing this line.
    target.goods_list = finder.findRequiredViewAsType(source, R.id.cstFullShowListView1, "field 'goods_list'", NestFullListView.class);
    // Each class argument must match the view in the layout: these four expect SuperTextView while
    // real_pay_tv below expects a plain TextView, and a mismatch makes the lookup fail.
    target.state_stv = finder.findRequiredViewAsType(source, R.id.state_stv, "field 'state_stv'", SuperTextView.class);
    target.money_tv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", SuperTextView.class);
    target.full_reduction_tv = finder.findRequiredViewAsType(source, R.id.full_reduction_tv, "field 'full_reduction_tv'", SuperTextView.class);
    target.coupon_pay_tv = finder.findRequiredViewAsType(source, R.id.coupon_pay_tv, "field 'coupon_pay_tv'", SuperTextView.class);
    target.post_tv = finder.findRequiredViewAsType(source, R.id.post_tv, "field 'post_tv'", SuperTextView.class);
    target.real_pay_tv = finder.findRequiredViewAsType(source, R.id.real_pay_tv, "field 'real_pay_tv'", TextView.class);
    target.send_good_lin = finder.findRequiredViewAsType(source, R.id.send_good_lin, "field 'send_good_lin'", LinearLayout.class);
    target.send_good_list_lin = finder.findRequiredViewAsType(source, R.id.send_good_list_lin, "field 'send_good_list_lin'", LinearLayout.class);
    target.sid_name_tv = finder.findRequiredViewAsType(source, R.id.sid_name_tv, "field 'sid_name_tv'", TextView.class);
    target.sid_addr_tv = finder.findRequiredViewAsType(source, R.id.sid_addr_tv, "field 'sid_addr_tv'", TextView.class);
    target.express_tv = finder.findRequiredViewAsType(source, R.id.express_tv, "field 'express_tv'", TextView.class);
    target.sn_tv = finder.findRequiredViewAsType(source, R.id.sn_tv, "field 'sn_tv'", TextView.class);
    target.copy_tv = finder.findRequiredViewAsType(source, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    target.created_time_tv = finder.findRequiredViewAsType(source, R.id.created_time_tv, "field 'created_time_tv'", TextView.class);
    target.account_tv = finder.findRequiredViewAsType(source, R.id.account_tv, "field 'account_tv'", TextView.class);
    target.real_account_tv = finder.findRequiredViewAsType(source, R.id.real_account_tv, "field 'real_account_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the views be garbage-collected once the layout is gone, and any
    // later access through these fields hits null.
    target.title_toolbar = null;
    target.is_post_info_lin = null;
    target.post_name_tv = null;
    target.post_tel_tv = null;
    target.post_addr_tv = null;
    target.goods_list = null;
    target.state_stv = null;
    target.money_tv = null;
    target.full_reduction_tv = null;
    target.coupon_pay_tv = null;
    target.post_tv = null;
    target.real_pay_tv = null;
    target.send_good_lin = null;
    target.send_good_list_lin = null;
    target.sid_name_tv = null;
    target.sid_addr_tv = null;
    target.express_tv = null;
    target.sn_tv = null;
    target.copy_tv = null;
    target.created_time_tv = null;
    target.account_tv = null;
    target.real_account_tv = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
