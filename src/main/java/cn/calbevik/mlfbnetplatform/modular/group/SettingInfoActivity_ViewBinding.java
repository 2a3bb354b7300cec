/*
 * Binds the toolbar, header, list and logout views of a SettingInfoActivity layout into the
 * activity's fields. Clicks on the header layout and on the logout text go to the activity's
 * onClick. Those two views are also kept in this binding so that unbind can detach their listeners
 * after clearing the fields, and unbind may run only once.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import cn.lorrenia.android.ui.widget.CircleImageView;
import com.mcxtzhang.nestlistview.NestFullListView;

public class SettingInfoActivity_ViewBinding<T extends SettingInfoActivity> implements Unbinder {
  protected T target;

  private View viewLoginOutTv;

  private View viewMeTopLayout;

  public SettingInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, and the
    // string argument names the field in the message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.me_top_headimg = finder.findRequiredViewAsType(source, R.id.me_top_headimg, "field 'me_top_headimg'", CircleImageView.class);
    target.me_name_tv = finder.findRequiredViewAsType(source, R.id.me_name_tv, "field 'me_name_tv'", TextView.class);
    target.me_tel_tv = finder.findRequiredViewAsType(source, R.id.me_tel_tv, "field 'me_tel_tv'", TextView.class);
    // Only me_top_layout and login_out_tv are clickable; the other fields are plain typed lookups
    // with no kept view.
    view = finder.findRequiredView(source, R.id.me_top_layout, "field 'me_top_layout' and method 'onClick'");
    target.me_top_layout = finder.castView(view, R.id.me_top_layout, "field 'me_top_layout'", RelativeLayout.class);
    viewMeTopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_list = finder.findRequiredViewAsType(source, R.id.setting_list, "field 'setting_list'", NestFullListView.class);
    view = finder.findRequiredView(source, R.id.login_out_tv, "field 'login_out_tv' and method 'onClick'");
    target.login_out_tv = finder.castView(view, R.id.login_out_tv, "field 'login_out_tv'", TextView.class);
    viewLoginOutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.me_top_headimg = null;
    target.me_name_tv = null;
    target.me_tel_tv = null;
    target.me_top_layout = null;
    target.setting_list = null;
    target.login_out_tv = null;

    // The kept views are used because the activity's fields were nulled above. Removing the
    // listeners drops their hold on the activity.
    viewLoginOutTv.setOnClickListener(null);
    viewLoginOutTv = null;
    viewMeTopLayout.setOnClickListener(null);
    viewMeTopLayout = null;

    this.target = null;
  }
}
