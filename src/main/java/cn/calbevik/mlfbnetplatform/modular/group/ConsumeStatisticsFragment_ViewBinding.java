/*
 * Binds the consume statistics fragment's views by id through butterknife's Finder and stores each
 * typed view in a field of the target fragment. It also routes clicks on the calendar, day, week,
 * ten-day and month views to the fragment's single onClick. The constructor does all of this
 * binding at once. unbind later nulls the fragment's view fields and detaches the five click
 * listeners, so it must run after the constructor and only once, because a second call would
 * dereference view fields that are already null.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.mcxtzhang.nestlistview.NestFullListView;

public class ConsumeStatisticsFragment_ViewBinding<T extends ConsumeStatisticsFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these five fields holds a clickable view only so that unbind can remove its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View view2131296534;

  private View view2131296790;

  private View view2131298163;

  private View view2131297933;

  private View view2131297299;

  public ConsumeStatisticsFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.lineChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    View view;
    // calendar_tv is fetched as a plain View first because it is both a field and a click source;
    // the description string names both uses in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.calendar_tv, "field 'calendar_tv' and method 'onClick'");
    target.calendar_tv = finder.castView(view, R.id.calendar_tv, "field 'calendar_tv'", TextView.class);
    view2131296534 = view;
    // The debouncing listener passes a click on to doClick and drops further clicks that arrive
    // before it re-enables itself, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dep_name_tv = finder.findRequiredViewAsType(source, R.id.dep_name_tv, "field 'dep_name_tv'", TextView.class);
    target.dep_count_tv = finder.findRequiredViewAsType(source, R.id.dep_count_tv, "field 'dep_count_tv'", TextView.class);
    target.store_headimg = finder.findRequiredViewAsType(source, R.id.store_headimg, "field 'store_headimg'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.chart_detail_nestfull = finder.findRequiredViewAsType(source, R.id.chart_detail_nestfull, "field 'chart_detail_nestfull'", NestFullListView.class);
    target.sid_detail_nestfull = finder.findRequiredViewAsType(source, R.id.sid_detail_nestfull, "field 'sid_detail_nestfull'", NestFullListView.class);
    // The four period views are bound only for clicks and are not stored on the fragment, which is
    // why unbind detaches their listeners but clears no fragment field for them.
    view = finder.findRequiredView(source, R.id.day_tv, "method 'onClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.week_tv, "method 'onClick'");
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ten_day_tv, "method 'onClick'");
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month_tv, "method 'onClick'");
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before super.unbind(), so the field clearing below still
    // reaches it whatever the base unbind does to this.target.
    ConsumeStatisticsFragment target = this.target;

    super.unbind();
    target.lineChart = null;
    target.calendar_tv = null;
    target.dep_name_tv = null;
    target.dep_count_tv = null;
    target.store_headimg = null;
    target.scrollView = null;
    target.chart_detail_nestfull = null;
    target.sid_detail_nestfull = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
  }
}
