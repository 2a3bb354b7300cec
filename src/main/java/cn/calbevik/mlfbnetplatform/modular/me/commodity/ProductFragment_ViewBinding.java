/*
 * Binds ProductFragment's five view fields by resource id after the base binding runs, and clears
 * them again on unbind. Every lookup is required, so binding fails if the layout lacks any of
 * these ids, and the fragment's initViews relies on all five being set.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class ProductFragment_ViewBinding<T extends ProductFragment> extends BaseFragment_ViewBinding<T> {
  public ProductFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // scan_include is bound as a plain View with no type check, because the fragment only toggles
    // its visibility.
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // The fields are nulled after the base unbind, so the fragment keeps no references to the
    // destroyed views.
    target.client_detail_listview = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;
  }
}
