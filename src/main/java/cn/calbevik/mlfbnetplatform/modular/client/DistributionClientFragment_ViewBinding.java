/*
 * Finds the fragment's list, type scroller, chip container and dialog text view by id in source
 * and assigns them to its fields, after the base binding, and clears the fields again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class DistributionClientFragment_ViewBinding<T extends DistributionClientFragment> extends BaseFragment_ViewBinding<T> {
    public DistributionClientFragment_ViewBinding(T fragment, Finder finder, Object source) {
        super(fragment, finder, source);

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so the layout must contain all four views.
        fragment.client_listview = finder.findRequiredViewAsType(source,
                R.id.client_listview, "field 'client_listview'", RecyclerView.class);
        fragment.horizontalScrollView = finder.findRequiredViewAsType(source,
                R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        fragment.horizontalScrollViewItemContainer = finder.findRequiredViewAsType(source,
                R.id.horizontalScrollViewItemContainer, "field 'horizontalScrollViewItemContainer'", LinearLayout.class);
        fragment.client_dialog_tv = finder.findRequiredViewAsType(source,
                R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind, so the fields below are cleared on
        // the same fragment whatever the base does to this.target.
        T target = this.target;
        super.unbind();

        target.client_listview = null;
        target.horizontalScrollView = null;
        target.horizontalScrollViewItemContainer = null;
        target.client_dialog_tv =null;
    }
}
