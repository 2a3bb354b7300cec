/*
 * Butter Knife binding that fills pointsMallActivity's four @BindView fields from the view source
 * and clears them again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class pointsMallActivity_ViewBinding<T extends pointsMallActivity> implements Unbinder {
  protected T target;

  public pointsMallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of a different class, makes Butter Knife
    // throw with the quoted field name in the message.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.user_coin = finder.findRequiredViewAsType(source, R.id.user_coin, "field 'user_coin'", TextView.class);
    target.points_rule = finder.findRequiredViewAsType(source, R.id.points_rule, "field 'points_rule'", TextView.class);
    target.points_mall_list = finder.findRequiredViewAsType(source, R.id.points_mall_list, "field 'points_mall_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.user_coin = null;
    target.points_rule = null;
    target.points_mall_list = null;

    this.target = null;
  }
}
