/*
 * The constructor first runs the base fragment binding, then looks up and assigns the list,
 * toolbar and scan-area views by id. unbind reverses this by nulling the same three fields after
 * the base unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class StaffRewardTabFragment_ViewBinding<T extends StaffRewardTabFragment> extends BaseFragment_ViewBinding<T> {
  public StaffRewardTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // scan_include is a plain View field, so no type cast is requested.
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared even
    // if the base resets its own reference.
    T target = this.target;

    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
  }
}
