/*
 * Butter Knife binding that runs after the base class binds its views. It looks up the search
 * fragment's list, toolbar, search include, search box and search button by id and stores them in
 * the fragment's fields. Each lookup is required, so it fails when a view is absent or of another
 * type, and the layout must contain all five ids. unbind releases the base bindings first and then
 * nulls these fields, after which the fragment must not use them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class SreachNurseDiaryFragment_ViewBinding<T extends SreachNurseDiaryFragment> extends BaseFragment_ViewBinding<T> {
  public SreachNurseDiaryFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override public void unbind() {
    SreachNurseDiaryFragment target = (SreachNurseDiaryFragment) this.target;
    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;
  }
}
