/*
 * Looks up ScreeningFragment's four view fields by id in source after the base class binds its own
 * views, and sets them back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class ScreeningFragment_ViewBinding<T extends ScreeningFragment> extends BaseFragment_ViewBinding<T> {
  public ScreeningFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup fails when the id is absent from source, and a typed lookup also fails
    // when the view is not of the given class; the quoted text names the field in that error.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() runs, so the fields below can still be cleared whatever
    // the superclass does to this.target.
    T target = this.target;
    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
  }
}
