/*
 * Finds five required views in source by id and writes them into the activity's toolbar, list, two
 * add buttons and record title fields. As a well-known Butter Knife method, findRequiredViewAsType
 * throws when a view is missing or of another type. unbind nulls the same fields and the target,
 * so a second call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class storeRecordActivity_ViewBinding<T extends storeRecordActivity> implements Unbinder {
    protected T target;

    public storeRecordActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Fields are assigned directly, so these activity fields must stay non-private and this
        // class must stay in the activity's package.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
        target.storetv_listview = finder.findRequiredViewAsType(source, R.id.storetv_listview, "field 'storetv_listview'", ListView.class);
        target.storetv_add_record = finder.findRequiredViewAsType(source, R.id.storetv_add_record, "field 'storetv_add_record'", LinearLayout.class);
        target.storetv_add_image = finder.findRequiredViewAsType(source, R.id.storetv_add_image, "field 'storetv_add_image'", LinearLayout.class);
        target.record_title = finder.findRequiredViewAsType(source, R.id.record_title, "field 'record_title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.storetv_listview = null;
        target.storetv_add_record = null;
        target.storetv_add_image = null;
        target.record_title = null;

        this.target = null;
    }
}
