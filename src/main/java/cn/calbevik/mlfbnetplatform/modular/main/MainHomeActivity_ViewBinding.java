/*
 * Fills MainHomeActivity's view fields by id when constructed and wires the four tab views' clicks
 * to the activity's onClick. Each lookup is required, so a missing view or a wrong type fails with
 * the quoted field description. The tab views are kept so unbind can detach their listeners.
 * unbind then nulls every field; calling it a second time throws.
 */
package cn.calbevik.mlfbnetplatform.modular.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.lzy.widget.AlphaView;

public class MainHomeActivity_ViewBinding<T extends MainHomeActivity> implements Unbinder {
  protected T target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View homeClickView;

  private View clientClickView;

  private View marketingClickView;

  private View meClickView;

  public MainHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.include = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    // One view serves both a field and the onClick method, so the lookup description names both,
    // and a failure points at either.
    View homeView = finder.findRequiredView(source, R.id.iv_home_main, "field 'iv_home_main' and method 'onClick'");
    target.iv_home_main = finder.castView(homeView, R.id.iv_home_main, "field 'iv_home_main'", AlphaView.class);
    homeClickView = homeView;
    // A debouncing listener drops rapid repeat taps, so one tap cannot switch tabs twice.
    homeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View clientView = finder.findRequiredView(source, R.id.iv_client_main, "field 'iv_client_main' and method 'onClick'");
    target.iv_client_main = finder.castView(clientView, R.id.iv_client_main, "field 'iv_client_main'", AlphaView.class);
    clientClickView = clientView;
    clientView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View marketingView = finder.findRequiredView(source, R.id.iv_marketing_main, "field 'iv_marketing_main' and method 'onClick'");
    target.iv_marketing_main = finder.castView(marketingView, R.id.iv_marketing_main, "field 'iv_marketing_main'", AlphaView.class);
    marketingClickView = marketingView;
    marketingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View meView = finder.findRequiredView(source, R.id.iv_me_main, "field 'iv_me_main' and method 'onClick'");
    target.iv_me_main = finder.castView(meView, R.id.iv_me_main, "field 'iv_me_main'", AlphaView.class);
    meClickView = meView;
    meView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is looked up last; it is the FrameLayout that NavigationManager fills with tab
    // fragments.
    target.mRootView = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.include = null;
    target.tool_bar = null;
    target.title_titleTv = null;
    target.iv_home_main = null;
    target.iv_client_main = null;
    target.iv_marketing_main = null;
    target.iv_me_main = null;
    target.mRootView = null;

    // Detaching the listeners stops the views from calling back into an activity that is being
    // torn down.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    clientClickView.setOnClickListener(null);
    clientClickView = null;
    marketingClickView.setOnClickListener(null);
    marketingClickView = null;
    meClickView.setOnClickListener(null);
    meClickView = null;

    // Clearing target marks this binding as spent for the guard above.
    this.target = null;
  }
}
