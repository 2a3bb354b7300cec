/*
 * Adds the fragment's listview to the base bindings, using findRequiredViewAsType on
 * client_detail_listview so a missing view fails at bind time, and clears it on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class MorningStatFragment_ViewBinding<T extends MorningStatFragment> extends BaseFragment_ViewBinding<T> {

    public MorningStatFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind runs, then its listview is cleared.
        T target = this.target;
        super.unbind();
        target.listview = null;
    }
}
