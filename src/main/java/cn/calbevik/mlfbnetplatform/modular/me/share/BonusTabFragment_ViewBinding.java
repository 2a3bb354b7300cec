/*
 * Fills BonusTabFragment's four bound view fields from source after the base binding runs, and
 * sets them back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class BonusTabFragment_ViewBinding<T extends BonusTabFragment> extends BaseFragment_ViewBinding<T> {
  public BonusTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup throws when the id is not found in source, and names the field given
    // here in its error message.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // scan_include is a plain View field, so it needs no type cast.
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, so the fields below can still be
    // cleared afterwards.
    BonusTabFragment target = (BonusTabFragment) this.target;
    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
  }
}
