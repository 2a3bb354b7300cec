/*
 * Butter Knife binding for MorningViewFragment: the base binding runs first, then the required
 * list view is looked up in the fragment's layout and stored in its listview field, which unbind
 * clears again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class MorningViewFragment_ViewBinding<T extends MorningViewFragment> extends BaseFragment_ViewBinding<T> {
    public MorningViewFragment_ViewBinding(T t, Finder finder, Object obj) {
        super(t, finder, obj);
        // Throws instead of returning null if the id is absent from the layout or the view is not
        // a ListView.
        t.listview = (ListView) finder.findRequiredViewAsType(obj, R.id.client_detail_listview, "field 'listview'", ListView.class);
    }

    @Override // cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // The target is read before super.unbind() so the listview field can still be cleared
        // after the base unbinding runs.
        MorningViewFragment morningViewFragment = (MorningViewFragment) this.target;
        super.unbind();
        morningViewFragment.listview = null;
    }
}
