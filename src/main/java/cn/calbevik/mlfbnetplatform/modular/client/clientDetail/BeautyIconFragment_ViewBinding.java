/*
 * Butter Knife binding that first lets BaseFragment_ViewBinding bind its part, then fills the
 * fragment's RecyclerView and SwipeRefreshLayout by id. unbind runs the base unbind first and then
 * clears both fields.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class BeautyIconFragment_ViewBinding<T extends BeautyIconFragment> extends BaseFragment_ViewBinding<T> {
    public BeautyIconFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // A required lookup: findRequiredViewAsType throws if the id is missing or has the wrong
        // view type.
        target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before super.unbind(), so the two fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.rv_news_list = null;
        target.swipe_refresh = null;
    }
}
