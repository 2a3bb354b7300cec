/*
 * Attaches the views of the customer statistics layout to fields of a CustomerStatisticsFragment.
 * It also sends clicks on the calendar, day, week, ten-day and month views to the fragment's
 * onClick. The constructor runs the base binding first, then looks up each view by id through the
 * Finder. The clickable views are kept in private fields so unbind can detach their listeners.
 * unbind hands off to the base class, then clears the fragment's view fields and the listeners.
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

public class CustomerStatisticsFragment_ViewBinding<T extends CustomerStatisticsFragment> extends BaseFragment_ViewBinding<T> {
    public CustomerStatisticsFragment_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Required lookups fail at bind time when the id is absent from the layout, so every id
        // here must exist in the fragment's view.
        target.lineChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
        // calendar_tv is both a field and a click target, so it is fetched as a plain View, cast
        // for the field, and the raw View is kept for unbind.
        View view = finder.findRequiredView(source, R.id.calendar_tv, "field 'calendar_tv' and method 'onClick'");
        target.calendar_tv = finder.castView(view, R.id.calendar_tv, "field 'calendar_tv'", TextView.class);
        calendarTvView = view;
        // The debouncing listener drops clicks that arrive before a previous one has been handled.
        // Every listener calls the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dep_name_tv = finder.findRequiredViewAsType(source, R.id.dep_name_tv, "field 'dep_name_tv'", TextView.class);
        target.dep_count_tv = finder.findRequiredViewAsType(source, R.id.dep_count_tv, "field 'dep_count_tv'", TextView.class);
        target.store_headimg = finder.findRequiredViewAsType(source, R.id.store_headimg, "field 'store_headimg'", ImageView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.chart_detail_nestfull = finder.findRequiredViewAsType(source, R.id.chart_detail_nestfull, "field 'chart_detail_nestfull'", NestFullListView.class);
        target.sid_detail_nestfull = finder.findRequiredViewAsType(source, R.id.sid_detail_nestfull, "field 'sid_detail_nestfull'", NestFullListView.class);
        // day_tv, like the week, ten-day and month views below, has no field on the fragment; only
        // its listener and the kept View are set.
        View view1 = finder.findRequiredView(source, R.id.day_tv, "method 'onClick'");
        dayTvView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.week_tv, "method 'onClick'");
        weekTvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.ten_day_tv, "method 'onClick'");
        tenDayTvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 =  finder.findRequiredView(source, R.id.month_tv, "method 'onClick'");
        monthTvView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the clearing below works
        // on the same fragment whatever the base class does with its reference.
        CustomerStatisticsFragment target = (CustomerStatisticsFragment) this.target;

        super.unbind();

        target.lineChart = null;
        target.calendar_tv = null;
        target.dep_name_tv = null;
        target.dep_count_tv = null;
        target.store_headimg = null;
        target.scrollView = null;
        target.chart_detail_nestfull = null;
        target.sid_detail_nestfull = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment. unbind must run at most once, because these fields are nulled
        // here.
        calendarTvView.setOnClickListener(null);
        calendarTvView = null;
        dayTvView.setOnClickListener(null);
        dayTvView = null;
        weekTvView.setOnClickListener(null);
        weekTvView = null;
        tenDayTvView.setOnClickListener(null);
        tenDayTvView = null;
        monthTvView.setOnClickListener(null);
        monthTvView = null;
    }

    /**
     * Set only in the constructor and read only by unbind.
     */
    private View calendarTvView;
    private View dayTvView;
    private View weekTvView;
    private View tenDayTvView;
    private View monthTvView;
}
