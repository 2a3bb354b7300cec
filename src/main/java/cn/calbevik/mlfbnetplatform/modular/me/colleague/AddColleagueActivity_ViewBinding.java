/*
 * Looks up each view of AddColleagueActivity in source through a ButterKnife Finder, stores it in
 * the activity's fields, and sends clicks on the four role rows to the activity's onClick. The
 * constructor does all of the binding at once. unbind reverses it by nulling every field,
 * detaching the four row listeners and dropping the target. Call unbind at most once; a second
 * call throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.colleague;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddColleagueActivity_ViewBinding<T extends AddColleagueActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here as well so that unbind can detach their listeners.
   */
  private View linBossView;

  private View linShopownerView;

  private View linReceptionView;

  private View linStaffView;

  public AddColleagueActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has the wrong type. The quoted text
    // names the field in that error.
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.set_name_et = finder.findRequiredViewAsType(source, R.id.set_name_et, "field 'set_name_et'", EditText.class);
    target.set_tel_et = finder.findRequiredViewAsType(source, R.id.set_tel_et, "field 'set_tel_et'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.lin_boss, "field 'lin_boss' and method 'onClick'");
    target.lin_boss = finder.castView(view, R.id.lin_boss, "field 'lin_boss'", LinearLayout.class);
    linBossView = view;
    // DebouncingOnClickListener ignores further clicks until its pending re-enable runs, so a
    // rapid double tap toggles the checkbox only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_shopowner, "field 'lin_shopowner' and method 'onClick'");
    target.lin_shopowner = finder.castView(view, R.id.lin_shopowner, "field 'lin_shopowner'", LinearLayout.class);
    linShopownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_reception, "field 'lin_reception' and method 'onClick'");
    target.lin_reception = finder.castView(view, R.id.lin_reception, "field 'lin_reception'", LinearLayout.class);
    linReceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_staff, "field 'lin_staff' and method 'onClick'");
    target.lin_staff = finder.castView(view, R.id.lin_staff, "field 'lin_staff'", LinearLayout.class);
    linStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get no listener here; their state is only read when the confirm item is
    // chosen.
    target.checkbox_boss = finder.findRequiredViewAsType(source, R.id.checkbox_boss, "field 'checkbox_boss'", CheckBox.class);
    target.checkbox_shopowner = finder.findRequiredViewAsType(source, R.id.checkbox_shopowner, "field 'checkbox_shopowner'", CheckBox.class);
    target.checkbox_reception = finder.findRequiredViewAsType(source, R.id.checkbox_reception, "field 'checkbox_reception'", CheckBox.class);
    target.checkbox_staff = finder.findRequiredViewAsType(source, R.id.checkbox_staff, "field 'checkbox_staff'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails here before it reaches
    // the cleared row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.set_name_et = null;
    target.set_tel_et = null;
    target.lin_boss = null;
    target.lin_shopowner = null;
    target.lin_reception = null;
    target.lin_staff = null;
    target.checkbox_boss = null;
    target.checkbox_shopowner = null;
    target.checkbox_reception = null;
    target.checkbox_staff = null;

    // Removing the listeners drops the anonymous classes that capture target, so the row views no
    // longer keep the activity reachable.
    linBossView.setOnClickListener(null);
    linBossView = null;
    linShopownerView.setOnClickListener(null);
    linShopownerView = null;
    linReceptionView.setOnClickListener(null);
    linReceptionView = null;
    linStaffView.setOnClickListener(null);
    linStaffView = null;

    // The target is cleared last because its null value is the marker checked at the start of
    // unbind.
    this.target = null;
  }
}
