/*
 * Connects SpikeTabFragment's view fields to its layout. The constructor lets the base binding run
 * first, then looks up five views by id in source and stores them on the fragment. unbind clears
 * the same five fields after the base unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.spike;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class SpikeTabFragment_ViewBinding<T extends SpikeTabFragment> extends BaseFragment_ViewBinding<T> {
  public SpikeTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // If any id is absent, findRequiredViewAsType and findRequiredView throw, and the quoted field
    // name appears in the error message.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared even if the base class drops its own reference.
    T target = this.target;
    super.unbind();

    // Nulling every bound field keeps the fragment from holding views of a destroyed layout.
    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;
  }
}
