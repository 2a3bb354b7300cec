/*
 * Connects the views of the achievement statistics fragment's layout to fields on the fragment,
 * and later releases them. The constructor first lets the base binding attach its own fields, then
 * looks up each view by resource id and assigns it to the target. unbind() must run after the
 * views are no longer needed: it lets the base class unbind, then sets every field bound here to
 * null.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.mcxtzhang.nestlistview.NestFullListView;

public class AcievementStatTabFragment_ViewBinding<T extends AcievementStatTabFragment> extends BaseFragment_ViewBinding<T> {
    public AcievementStatTabFragment_ViewBinding(T target, Finder finder, Object source) {
        // The base binding runs first, so inherited fields are bound before the fields below.
        super(target, finder, source);

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name describes the failure.
        target.barChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'barChart'", BarChart.class);
        target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);

        target.chart_detail_nestfull = finder.findRequiredViewAsType(source, R.id.chart_detail_nestfull, "field 'chart_detail_nestfull'", NestFullListView.class);
        target.sid_detail_nestfull = finder.findRequiredViewAsType(source, R.id.sid_detail_nestfull, "field 'sid_detail_nestfull'", NestFullListView.class);

        target.dep_name_tv = finder.findRequiredViewAsType(source, R.id.dep_name_tv, "field 'dep_name_tv'", TextView.class);
        target.dep_count_tv = finder.findRequiredViewAsType(source, R.id.dep_count_tv, "field 'dep_count_tv'", TextView.class);

        target.store_headimg = finder.findRequiredViewAsType(source, R.id.store_headimg, "field 'store_headimg'", ImageView.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);




    }

    @Override

    public void unbind() {
        // The target is copied to a local before super.unbind() runs, so the fields can still be
        // cleared afterwards.
        AcievementStatTabFragment target = (AcievementStatTabFragment) this.target;
        super.unbind();

        // Clearing each field stops the fragment from keeping the old views alive.
        target.barChart=null;
        target.fl_container=null;

        target.chart_detail_nestfull=null;
        target.sid_detail_nestfull=null;

        target.dep_name_tv=null;
        target.dep_count_tv=null;
        target.store_headimg=null;
        target.scrollView=null;

    }
}
