/*
 * Looks up the customer level fragment's chart, container, date label, department labels, store
 * image and department list by id through butterknife's Finder, casts each to its type, and stores
 * it in the fragment's fields; unbind nulls the same fields. No click listeners are attached here,
 * so the fragment wires up its date picker itself in code.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.mcxtzhang.nestlistview.NestFullListView;

public class CustomerLevelFragment_ViewBinding<T extends CustomerLevelFragment> extends BaseFragment_ViewBinding<T> {
  public CustomerLevelFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The view with id R.id.chart must be a BarChart in this layout, or the typed lookup fails.
    target.barChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'barChart'", BarChart.class);
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.calendar_tv = finder.findRequiredViewAsType(source, R.id.calendar_tv, "field 'calendar_tv'", TextView.class);
    target.dep_name_tv = finder.findRequiredViewAsType(source, R.id.dep_name_tv, "field 'dep_name_tv'", TextView.class);
    target.dep_count_tv = finder.findRequiredViewAsType(source, R.id.dep_count_tv, "field 'dep_count_tv'", TextView.class);
    target.store_headimg = finder.findRequiredViewAsType(source, R.id.store_headimg, "field 'store_headimg'", ImageView.class);
    target.sid_detail_nestfull = finder.findRequiredViewAsType(source, R.id.sid_detail_nestfull, "field 'sid_detail_nestfull'", NestFullListView.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before super.unbind(), so the clearing below still reaches
    // it.
    CustomerLevelFragment target = this.target;

    super.unbind();
    target.barChart = null;
    target.fl_container = null;
    target.calendar_tv = null;
    target.dep_name_tv = null;
    target.dep_count_tv = null;
    target.store_headimg = null;
    target.sid_detail_nestfull = null;
  }
}
