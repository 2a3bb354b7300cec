/*
 * Fills BeautyPackageFragment's two view fields from the layout when constructed and clears them
 * on unbind. The base binding handles BaseFragment's own fields first.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class BeautyPackageFragment_ViewBinding<T extends BeautyPackageFragment> extends BaseFragment_ViewBinding<T> {

    public BeautyPackageFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so a layout mismatch shows up at bind time.
        target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied first so its fields can still be cleared after the base unbind runs.
        T target = this.target;
        super.unbind();
        target.rv_news_list = null;
        target.swipe_refresh = null;
    }
}
