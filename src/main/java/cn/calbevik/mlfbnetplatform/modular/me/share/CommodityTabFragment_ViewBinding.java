/*
 * Looks up the fragment's five bound views in the given source after the base binding runs, and
 * sets those fields back to null on unbind. A missing view makes the required lookup fail at bind
 * time.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class CommodityTabFragment_ViewBinding<T extends CommodityTabFragment> extends BaseFragment_ViewBinding<T> {
  public CommodityTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup checks the view's type and names the field in its error message.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityTabFragment target = (CommodityTabFragment) this.target;

    // The fields are cleared after the base unbind, so the fragment must not use these views once
    // unbind returns.
    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;
  }
}
