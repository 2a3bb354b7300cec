/*
 * Butter Knife binding for NightTomrrowFragment. The constructor lets the base binding run first,
 * then looks up the required list view and stores it in the target. unbind reverses this by
 * clearing the field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTomrrowFragment_ViewBinding<T extends NightTomrrowFragment> extends BaseFragment_ViewBinding<T> {
    public NightTomrrowFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The target was copied to a local first, so the field below can still be cleared whatever
        // the base class does to its own reference.
        super.unbind();

        target.listview = null;
    }
}
