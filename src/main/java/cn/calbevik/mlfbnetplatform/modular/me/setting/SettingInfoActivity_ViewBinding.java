/*
 * Binds a toolbar, a NestFullListView and two TextViews to the activity, and routes taps on both
 * TextViews to the activity's single onClick. The clickable views are also kept privately so their
 * listeners can be removed in unbind. Unbind clears the four activity fields, detaches both
 * listeners and drops the target, and it can run only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.mcxtzhang.nestlistview.NestFullListView;

public class SettingInfoActivity_ViewBinding<T extends SettingInfoActivity> implements Unbinder {
  protected T target;

  private View viewSettingChangeTv;

  private View viewLoginOutTv;

  public SettingInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.setting_list = finder.findRequiredViewAsType(source, R.id.setting_list, "field 'setting_list'", NestFullListView.class);
    // login_out_tv is wired before setting_change_tv, while unbind detaches them in the other
    // order. Each detach is independent, so the order there does not matter.
    view = finder.findRequiredView(source, R.id.login_out_tv, "field 'login_out_tv' and method 'onClick'");
    target.login_out_tv = finder.castView(view, R.id.login_out_tv, "field 'login_out_tv'", TextView.class);
    viewLoginOutTv = view;
    // The debounce keeps a quick double tap on either text view from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_change_tv, "field 'setting_change_tv' and method 'onClick'");
    target.setting_change_tv = finder.castView(view, R.id.setting_change_tv, "field 'setting_change_tv'", TextView.class);
    viewSettingChangeTv = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.setting_list = null;
    target.login_out_tv = null;
    target.setting_change_tv = null;

    // Clearing the listener stops the view from holding the activity captured by the anonymous
    // class.
    viewSettingChangeTv.setOnClickListener(null);
    viewSettingChangeTv = null;
    viewLoginOutTv.setOnClickListener(null);
    viewLoginOutTv = null;

    this.target = null;
  }
}
