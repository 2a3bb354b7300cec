/*
 * Looks up the toolbar and the news RecyclerView of a ShareDetailActivity by id, stores them in
 * its fields, and sets those fields back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.share;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ShareDetailActivity_ViewBinding<T extends ShareDetailActivity> implements Unbinder {
  protected T target;

  public ShareDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.rv_news_list = null;

    this.target = null;
  }
}
