/*
 * Looks up the fragment's required views by id, casts them and stores them in its fields after the
 * base binding's constructor has run. unbind lets the base binding unbind first, then nulls each
 * of these view fields so the fragment stops holding the views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class StockManageTabFragment_ViewBinding<T extends StockManageTabFragment> extends BaseFragment_ViewBinding<T> {
    public StockManageTabFragment_ViewBinding(T target, Finder finder, Object obj) {
        super(target, finder, obj);
        // findRequiredViewAsType fails if the id is missing or the view is of another type; the
        // quoted text names the field in that failure message.
        target.rv_news_list = (RecyclerView) finder.findRequiredViewAsType(obj, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.title_toolbar = (Toolbar) finder.findRequiredViewAsType(obj, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
        target.scan_include = finder.findRequiredView(obj, R.id.scan_include, "field 'scan_include'");
        target.client_search = (CustomEditText) finder.findRequiredViewAsType(obj, R.id.client_search, "field 'client_search'", CustomEditText.class);
        target.scan_tv = (TextView) finder.findRequiredViewAsType(obj, R.id.scan_tv, "field 'scan_tv'", TextView.class);
    }

    @Override // cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        StockManageTabFragment target = (StockManageTabFragment) this.target;
        super.unbind();
        target.rv_news_list = null;
        target.title_toolbar = null;
        target.scan_include = null;
        target.client_search = null;
        target.scan_tv = null;
    }
}
