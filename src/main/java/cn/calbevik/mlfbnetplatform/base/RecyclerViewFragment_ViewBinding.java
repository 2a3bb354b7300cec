/*
 * Extends the base fragment binding with the frame, list and include_large views, so the
 * fragment's own fields and the BaseFragment fields are bound and cleared together.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class RecyclerViewFragment_ViewBinding<T extends RecyclerViewFragment> extends BaseFragment_ViewBinding<T> {
  public RecyclerViewFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    // Fetched without a type, so any view class under include_large is accepted, but a missing id
    // still throws.
    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the three resets below, which run after
    // super.unbind.
    T target = this.target;

    super.unbind();

    target.frame = null;
    target.rv_news_list = null;
    target.include_large = null;

  }
}
