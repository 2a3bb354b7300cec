/*
 * Extends the base fragment binding by also looking up the fragment's RecyclerView and toolbar by
 * id as required views. On unbind it runs the base unbind and then nulls these two fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class TodoPlayBackFragment_ViewBinding<T extends TodoPlayBackFragment> extends BaseFragment_ViewBinding<T> {
  public TodoPlayBackFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the two fields below can still be cleared
    // whatever the base class does to this.target.
    T target = this.target;
    super.unbind();

    target.rv_news_list = null;
    target.title_toolbar = null;
  }
}
