/*
 * ButterKnife binding that runs the base fragment bindings first, then finds the fragment's
 * ListView and week_lin LinearLayout in the source and assigns them to its fields. unbind clears
 * those fields again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTodayFragment_ViewBinding <T extends NightTodayFragment> extends BaseFragment_ViewBinding<T> {

    public NightTodayFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
        target.week_lin = finder.findRequiredViewAsType(source, R.id.week_lin, "field 'week_lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind, so the fields can still be nulled afterwards.
        T target = this.target;
        super.unbind();
        target.listview = null;
        target.week_lin = null;
    }
}
