/*
 * Binds the AttendanceScanActivity layout: the toolbar, the date and type labels, the scan text
 * and the date and type rows. The last three send clicks to the activity's onClick. Those
 * clickable views are kept here so that unbind can remove their listeners after nulling the
 * activity's fields, and unbind works only once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AttendanceScanActivity_ViewBinding<T extends AttendanceScanActivity> implements Unbinder {
  protected T target;

  private View viewDateLin;

  private View viewTypeLin;

  private View viewScanTv;

  public AttendanceScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the class differs, naming the field from
    // the string argument.
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.date_tv = finder.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.type_tv = finder.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    // One listener is attached per clickable view, in the order scan, date, type. All of them call
    // the same onClick, which tells them apart by id, and debouncing drops a click that arrives
    // before the previous one was dispatched.
    view = finder.findRequiredView(source, R.id.scan_tv, "field 'scan_tv' and method 'onClick'");
    target.scan_tv = finder.castView(view, R.id.scan_tv, "field 'scan_tv'", TextView.class);
    viewScanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_lin, "field 'date_lin' and method 'onClick'");
    target.date_lin = finder.castView(view, R.id.date_lin, "field 'date_lin'", RelativeLayout.class);
    viewDateLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_lin, "field 'type_lin' and method 'onClick'");
    target.type_lin = finder.castView(view, R.id.type_lin, "field 'type_lin'", RelativeLayout.class);
    viewTypeLin = view;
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
    // Throws on a second call, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.date_tv = null;
    target.type_tv = null;
    target.scan_tv = null;
    target.date_lin = null;
    target.type_lin = null;

    // The listeners are removed through the kept views because the activity's fields are already
    // null, which drops the listeners' reference to the activity.
    viewDateLin.setOnClickListener(null);
    viewDateLin = null;
    viewTypeLin.setOnClickListener(null);
    viewTypeLin = null;
    viewScanTv.setOnClickListener(null);
    viewScanTv = null;

    this.target = null;
  }
}
