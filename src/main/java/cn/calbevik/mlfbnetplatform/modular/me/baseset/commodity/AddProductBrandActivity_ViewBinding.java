/*
 * Binds AddProductBrandActivity's view fields by id and sends clicks on the picture area to its
 * onClick, keeping that view so unbind can detach the listener. unbind clears every field, removes
 * the click listener and then drops the target, so a second call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddProductBrandActivity_ViewBinding<T extends AddProductBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable picture area so unbind can remove its listener after the target's field is
   * already null.
   */
  private View view2131296375;

  public AddProductBrandActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.con_tv = finder.findRequiredViewAsType(source, R.id.con_tv, "field 'con_tv'", TextView.class);
    target.con_et = finder.findRequiredViewAsType(source, R.id.con_et, "field 'con_et'", EditText.class);
    target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
    // Fetched as a plain View first because it is used both as the field, cast on the next line,
    // and as the click source.
    View view = finder.findRequiredView(source, R.id.add_image_rel, "field 'add_image_rel' and method 'onClick'");
    target.add_image_rel = finder.castView(view, R.id.add_image_rel, "field 'add_image_rel'", RelativeLayout.class);
    view2131296375 = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is accepted,
    // then forwards the accepted click to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_image_iv = finder.findRequiredViewAsType(source, R.id.add_image_iv, "field 'add_image_iv'", ImageView.class);
    target.remark_view = finder.findRequiredView(source, R.id.remark_view, "field 'remark_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.con_tv = null;
    target.con_et = null;
    target.add_remarkEt = null;
    target.add_image_rel = null;
    target.add_image_iv = null;
    target.remark_view = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
