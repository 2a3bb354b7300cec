/*
 * Looks up the fragment's five views by id in the source and stores them in its package-visible
 * fields, and clears those fields on unbind. The lookups are required, so a missing id or a view
 * of the wrong type fails at bind time instead of leaving a null field.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class ProgrammeFragment_ViewBinding<T extends ProgrammeFragment> extends BaseFragment_ViewBinding<T> {
    public ProgrammeFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
        target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
        // scan_include is only ever shown or hidden, so it is bound as a plain View without a type
        // check.
        target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
        target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
        target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so the nulling below does not depend on
        // what the base class leaves in this.target.
        T target = this.target;

        super.unbind();

        target.client_detail_listview = null;
        target.title_toolbar = null;
        target.scan_include = null;
        target.client_search = null;
        target.scan_tv = null;
    }
}
