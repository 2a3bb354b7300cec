/*
 * Binds the chart fragment's views. After the base binding runs, it fills ten fields with required
 * views and wires four tappable views to the fragment's single onClick. The tappable views are
 * kept in private fields so that unbind can detach their listeners. Unbind reverses both steps.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

public class AppointChartFragment_ViewBinding<T extends AppointChartFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these four fields holds one tappable view from construction until unbind, so that its
   * listener can be removed later.
   */
  private View view7f07013a;

  private View view7f070426;

  private View view7f070429;

  private View view7f070098;

  public AppointChartFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base binding is built first, and this class then adds only the chart fragment's own
    // views.
    super(target, finder, source);

    View view;
    // Every lookup here is required: a missing view or a view of the wrong type makes construction
    // throw.
    target.first_LineChart = finder.findRequiredViewAsType(source, R.id.first_LineChart, "field 'first_LineChart'", LineChart.class);
    target.second_LineChart = finder.findRequiredViewAsType(source, R.id.second_LineChart, "field 'second_LineChart'", LineChart.class);
    target.appoint_choose_partment = finder.findRequiredViewAsType(source, R.id.appoint_choose_partment, "field 'appoint_choose_partment'", LinearLayout.class);
    target.appoint_emp = finder.findRequiredViewAsType(source, R.id.appoint_emp, "field 'appoint_emp'", TextView.class);
    target.appoint_choose_date = finder.findRequiredViewAsType(source, R.id.appoint_choose_date, "field 'appoint_choose_date'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.appoint_chart_select_date = finder.findRequiredViewAsType(source, R.id.appoint_chart_select_date, "field 'appoint_chart_select_date'", TextView.class);
    target.appoint_chart_select_par = finder.findRequiredViewAsType(source, R.id.appoint_chart_select_par, "field 'appoint_chart_select_par'", TextView.class);
    target.auto_linearlayout = finder.findRequiredViewAsType(source, R.id.auto_linearlayout, "field 'auto_linearlayout'", AutoItemLayout.class);
    target.auto_linearlayout_s = finder.findRequiredViewAsType(source, R.id.auto_linearlayout_s, "field 'auto_linearlayout_s'", AutoItemLayout.class);
    // All four taps go to target.onClick, which must tell them apart by the view's id.
    // DebouncingOnClickListener ignores further clicks until the main thread runs the callback
    // that it posts after a click.
    view = finder.findRequiredView(source, R.id.day_tv, "method 'onClick'");
    view7f07013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.week_tv, "method 'onClick'");
    view7f070429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ten_day_tv, "method 'onClick'");
    view7f070426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month_tv, "method 'onClick'");
    view7f070098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

   @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, so the fields below can still be
    // cleared whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.first_LineChart = null;
    target.second_LineChart = null;
    target.appoint_choose_partment = null;
    target.appoint_emp = null;
    target.appoint_choose_date = null;
    target.scrollView = null;
    target.appoint_chart_select_date = null;
    target.appoint_chart_select_par = null;
    target.auto_linearlayout = null;
    target.auto_linearlayout_s = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, and nulling the
    // fields releases the views.
    view7f07013a.setOnClickListener(null);
    view7f07013a = null;
    view7f070429.setOnClickListener(null);
    view7f070429 = null;
    view7f070426.setOnClickListener(null);
    view7f070426 = null;
    view7f070098.setOnClickListener(null);
    view7f070098 = null;
  }
}
