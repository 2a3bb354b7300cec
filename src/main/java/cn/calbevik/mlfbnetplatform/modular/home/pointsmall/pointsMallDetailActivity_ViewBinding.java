/*
 * Butter Knife binding that looks up each of pointsMallDetailActivity's nine @BindView views by
 * id, assigns it to the matching field, and sets them back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.daimajia.slider.library.SliderLayout;

public class pointsMallDetailActivity_ViewBinding<T extends pointsMallDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  public pointsMallDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed: a view absent from the layout, or of a class other than
    // the one named, makes Butter Knife throw with the quoted field description.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    // Must be a SliderLayout, the slider that initView fills with the item's pictures.
    target.points_detail_iamge = finder.findRequiredViewAsType(source, R.id.points_detail_iamge, "field 'points_detail_iamge'", SliderLayout.class);
    target.points_show_store = finder.findRequiredViewAsType(source, R.id.points_show_store, "field 'points_show_store'", TextView.class);
    target.points_detail_coin = finder.findRequiredViewAsType(source, R.id.points_detail_coin, "field 'points_detail_coin'", TextView.class);
    target.points_detail_money = finder.findRequiredViewAsType(source, R.id.points_detail_money, "field 'points_detail_money'", TextView.class);
    target.points_detail_title = finder.findRequiredViewAsType(source, R.id.points_detail_title, "field 'points_detail_title'", TextView.class);
    target.points_detail_des = finder.findRequiredViewAsType(source, R.id.points_detail_des, "field 'points_detail_des'", TextView.class);
    target.points_detail_exchange = finder.findRequiredViewAsType(source, R.id.points_detail_exchange, "field 'points_detail_exchange'", TextView.class);
    // The WebView that receives the decoded description markup.
    target.points_detail_webview = finder.findRequiredViewAsType(source, R.id.points_detail_webview, "field 'points_detail_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.points_detail_iamge = null;
    target.points_show_store = null;
    target.points_detail_coin = null;
    target.points_detail_money = null;
    target.points_detail_title = null;
    target.points_detail_des = null;
    target.points_detail_exchange = null;
    target.points_detail_webview = null;

    // Clearing target last drops the binding's own reference to the activity.
    this.target = null;
  }
}
