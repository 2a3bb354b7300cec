/*
 * Binds RemindSettingFragment to its layout: the constructor finds the toolbar and three
 * SuperTextView rows by id, stores them in the fragment's fields and sends row clicks to the
 * fragment's onClick. findRequiredView and findRequiredViewAsType fail when an id is absent, so
 * the layout must contain all four. The binding keeps its own references to the three clicked
 * views so unbind can clear their listeners after nulling the fragment's fields.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.sid;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.allen.library.SuperTextView;

public class RemindSettingFragment_ViewBinding<T extends RemindSettingFragment> extends BaseFragment_ViewBinding<T> {
  private View confirm_order_stv;

  private View visit_stv;

  private View activation_order_stv;

  public RemindSettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.confirm_order_stv, "field 'confirm_order_stv' and method 'onClick'");
    target.confirm_order_stv = finder.castView(view, R.id.confirm_order_stv, "field 'confirm_order_stv'", SuperTextView.class);
    confirm_order_stv = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_stv, "field 'visit_stv' and method 'onClick'");
    target.visit_stv = finder.castView(view, R.id.visit_stv, "field 'visit_stv'", SuperTextView.class);
    visit_stv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activation_order_stv, "field 'activation_order_stv' and method 'onClick'");
    target.activation_order_stv = finder.castView(view, R.id.activation_order_stv, "field 'activation_order_stv'", SuperTextView.class);
    activation_order_stv = view;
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

    super.unbind();

    target.toolbar = null;
    target.confirm_order_stv = null;
    target.visit_stv = null;
    target.activation_order_stv = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    confirm_order_stv.setOnClickListener(null);
    confirm_order_stv = null;
    visit_stv.setOnClickListener(null);
    visit_stv = null;
    activation_order_stv.setOnClickListener(null);
    activation_order_stv = null;
  }
}
