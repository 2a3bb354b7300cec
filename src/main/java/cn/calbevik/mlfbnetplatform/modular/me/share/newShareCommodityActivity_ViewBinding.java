/*
 * Connects newShareCommodityActivity's view fields to views in its layout and clears them again on
 * unbind. The constructor looks up each id in source through the Finder and writes the result
 * straight into the activity's package-private fields; unbind nulls those fields and drops the
 * target.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class newShareCommodityActivity_ViewBinding<T extends newShareCommodityActivity> implements Unbinder {
    protected T target;

    public newShareCommodityActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each findRequired call fails if its id is absent or has the wrong type, so the layout
        // must contain all five views.
        target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
        target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
        target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
        target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_news_list = null;
        target.title_toolbar = null;
        target.scan_include = null;
        target.client_search = null;
        target.scan_tv = null;

        this.target = null;
    }
}
