/*
 * Binds a toolbar and two LinearLayouts to the activity and sends clicks on both layouts to the
 * activity's single onClick, which must tell them apart by the view it receives. The clickable
 * views are also kept in private fields so unbind can remove their listeners. Unbind clears the
 * activity fields, detaches both listeners and then drops the target, and it works only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class SelectSidActivity_ViewBinding<T extends SelectSidActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is held apart from the activity field so the listener can still be detached
   * after unbind has nulled that field.
   */
  private View viewSelectBossLin;

  private View viewSelectStaffLin;

  public SelectSidActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.select_boss_lin, "field 'select_boss_lin' and method 'onClick'");
    target.select_boss_lin = finder.castView(view, R.id.select_boss_lin, "field 'select_boss_lin'", LinearLayout.class);
    viewSelectBossLin = view;
    // The debouncing listener lets a quick double tap reach onClick only once. The anonymous class
    // captures the final target, which is why the listener must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_staff_lin, "field 'select_staff_lin' and method 'onClick'");
    target.select_staff_lin = finder.castView(view, R.id.select_staff_lin, "field 'select_staff_lin'", LinearLayout.class);
    viewSelectStaffLin = view;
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

    target.title_toolbar = null;
    target.select_boss_lin = null;
    target.select_staff_lin = null;

    // Removing the listener takes the handler's captured activity reference off a view that may
    // outlive it.
    viewSelectBossLin.setOnClickListener(null);
    viewSelectBossLin = null;
    viewSelectStaffLin.setOnClickListener(null);
    viewSelectStaffLin = null;

    this.target = null;
  }
}
