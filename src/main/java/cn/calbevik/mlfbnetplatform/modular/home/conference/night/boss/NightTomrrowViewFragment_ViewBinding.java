/*
 * Butter Knife binding for NightTomrrowViewFragment. The base binding runs first, then the
 * required list view is looked up by id and stored in the target's listview. unbind clears it
 * again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTomrrowViewFragment_ViewBinding<T extends NightTomrrowViewFragment> extends BaseFragment_ViewBinding<T> {
    public NightTomrrowViewFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The local copy of target taken above is what the next line clears, after the base class
        // has unbound.
        super.unbind();

        target.listview = null;
    }
}
