/*
 * Butter Knife binding for storedCardActivity. The constructor looks up each of the eleven views
 * by id in source and assigns it to the matching field of target, using required, typed lookups.
 * unbind clears every one of those fields and then the target reference, so the binding holds no
 * views afterwards.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class storedCardActivity_ViewBinding<T extends storedCardActivity> implements Unbinder {
  protected T target;

  /**
   * Each string argument names the field being filled, for the message reported if that lookup
   * fails.
   */
  public storedCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.group_cid_tv = finder.findRequiredViewAsType(source, R.id.group_cid_tv, "field 'group_cid_tv'", TextView.class);
    target.redio1 = finder.findRequiredViewAsType(source, R.id.redio1, "field 'redio1'", CheckBox.class);
    target.redio2 = finder.findRequiredViewAsType(source, R.id.redio2, "field 'redio2'", CheckBox.class);
    target.group_cid_lin = finder.findRequiredViewAsType(source, R.id.group_cid_lin, "field 'group_cid_lin'", LinearLayout.class);
    target.period_title_et = finder.findRequiredViewAsType(source, R.id.period_title_et, "field 'period_title_et'", EditText.class);
    target.card_money = finder.findRequiredViewAsType(source, R.id.card_money, "field 'card_money'", EditText.class);
    target.radio_xh1 = finder.findRequiredViewAsType(source, R.id.radio_xh1, "field 'radio_xh1'", RadioButton.class);
    target.radio_xh2 = finder.findRequiredViewAsType(source, R.id.radio_xh2, "field 'radio_xh2'", RadioButton.class);
    target.radio_xhgr = finder.findRequiredViewAsType(source, R.id.radio_xhgr, "field 'radio_xhgr'", RadioGroup.class);
    target.card_money_lay = finder.findRequiredViewAsType(source, R.id.card_money_lay, "field 'card_money_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.group_cid_tv = null;
    target.redio1 = null;
    target.redio2 = null;
    target.group_cid_lin = null;
    target.period_title_et = null;
    target.card_money = null;
    target.radio_xh1 = null;
    target.radio_xh2 = null;
    target.radio_xhgr = null;
    target.card_money_lay = null;

    // Clearing the target last drops this binding's hold on the activity and makes any later
    // unbind throw.
    this.target = null;
  }
}
