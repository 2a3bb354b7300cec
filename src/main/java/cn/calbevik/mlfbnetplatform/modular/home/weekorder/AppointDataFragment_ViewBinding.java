/*
 * Binds the host fragment's two tab text views, each as a field and as a click target routed to
 * onClick, plus the child container. Unbind clears the fields and detaches both listeners.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class AppointDataFragment_ViewBinding<T extends AppointDataFragment> extends BaseFragment_ViewBinding<T> {
  private View view7f070099;

  private View view7f070229;

  public AppointDataFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each view is looked up once and then cast, so the same view serves as the field and as the
    // click source. A missing view or a view that is not a TextView throws.
    view = finder.findRequiredView(source, R.id.appoint_data_tv, "field 'appoint_data_tv' and method 'onClick'");
    target.appoint_data_tv = finder.castView(view, R.id.appoint_data_tv, "field 'appoint_data_tv'", TextView.class);
    // Kept only so that unbind can remove this listener.
    view7f070099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appoint_chart_tv, "field 'appoint_chart_tv' and method 'onClick'");
    target.appoint_chart_tv = finder.castView(view, R.id.appoint_chart_tv, "field 'appoint_chart_tv'", TextView.class);
    view7f070229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is bound as a field only and takes no clicks.
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

   @Override
  public void unbind() {
    // Read before super.unbind, so the fields below can still be nulled whatever the base does
    // with its own reference.
    T target = this.target;
    super.unbind();

    target.appoint_data_tv = null;
    target.appoint_chart_tv = null;
    target.fl_container = null;

    view7f070099.setOnClickListener(null);
    view7f070099 = null;
    view7f070229.setOnClickListener(null);
    view7f070229 = null;
  }
}
