/*
 * Butter Knife binding for SelectStaffActivity: the constructor finds the toolbar, side bar, list,
 * letter dialog text and commonality layout by id and assigns them to the activity's fields.
 * unbind clears those fields and drops the target, so it can run only once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

public class SelectStaffActivity_ViewBinding<T extends SelectStaffActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    protected T target;

    public SelectStaffActivity_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so binding fails before the activity uses the fields.
        t.toolbar = (Toolbar) finder.findRequiredViewAsType(obj, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
        t.client_list_SideBar = (SideBar) finder.findRequiredViewAsType(obj, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
        t.client_listview = (ListView) finder.findRequiredViewAsType(obj, R.id.client_listview, "field 'client_listview'", ListView.class);
        t.client_dialog_tv = (TextView) finder.findRequiredViewAsType(obj, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
        t.client_commonality_lin = (LinearLayout) finder.findRequiredViewAsType(obj, R.id.client_commonality_lin, "field 'client_commonality_lin'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A second unbind call finds the target already null and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.toolbar = null;
            t.client_list_SideBar = null;
            t.client_listview = null;
            t.client_dialog_tv = null;
            t.client_commonality_lin = null;
            // Cleared last so the activity is no longer referenced once its fields are released.
            this.target = null;
        }
    }
}
