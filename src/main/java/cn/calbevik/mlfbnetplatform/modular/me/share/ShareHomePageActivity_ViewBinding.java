/*
 * Connects ShareHomePageActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching field on target. share_lin also gets a debounced click
 * listener that forwards to target.onClick. unbind() reverses all of this: it nulls the fields,
 * removes the listener and clears target, so a second call throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ShareHomePageActivity_ViewBinding<T extends ShareHomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the share_lin view so that unbind() can remove the click listener from it.
   */
  private View view2131297750;

  public ShareHomePageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception using the given description when the id is
    // absent or the view has another type.
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.sid_name_tv = finder.findRequiredViewAsType(source, R.id.sid_name_tv, "field 'sid_name_tv'", TextView.class);
    target.sid_addr_tv = finder.findRequiredViewAsType(source, R.id.sid_addr_tv, "field 'sid_addr_tv'", TextView.class);
    target.sid_tel_tv = finder.findRequiredViewAsType(source, R.id.sid_tel_tv, "field 'sid_tel_tv'", TextView.class);
    target.gid_image_iv = finder.findRequiredViewAsType(source, R.id.gid_image_iv, "field 'gid_image_iv'", ImageView.class);
    target.sid_image_iv = finder.findRequiredViewAsType(source, R.id.sid_image_iv, "field 'sid_image_iv'", ImageView.class);
    target.sid_code_iv = finder.findRequiredViewAsType(source, R.id.sid_code_iv, "field 'sid_code_iv'", ImageView.class);
    target.sid_code_lin = finder.findRequiredViewAsType(source, R.id.sid_code_lin, "field 'sid_code_lin'", LinearLayout.class);
    // The view is fetched once and kept, so the same instance receives both the field assignment
    // and the listener.
    view2131297750 = finder.findRequiredView(source, R.id.share_lin, "field 'share_lin' and method 'onClick'");
    target.share_lin = finder.castView(view2131297750, R.id.share_lin, "field 'share_lin'", LinearLayout.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // shares.
    view2131297750.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sid_rel = finder.findRequiredViewAsType(source, R.id.sid_rel, "field 'sid_rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind(), so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.sid_name_tv = null;
    target.sid_addr_tv = null;
    target.sid_tel_tv = null;
    target.gid_image_iv = null;
    target.sid_image_iv = null;
    target.sid_code_iv = null;
    target.sid_code_lin = null;
    target.share_lin = null;
    target.sid_rel = null;

    // Removing the listener drops the reference from the view back to target.
    view2131297750.setOnClickListener(null);
    view2131297750 = null;

    this.target = null;
  }
}
