/*
 * Fills the frame and include_large fields of ShareSidMonthActivity after the base
 * ListViewActivity binding has run, and clears them again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity_ViewBinding;

public class ShareSidMonthActivity_ViewBinding<T extends ShareSidMonthActivity> extends ListViewActivity_ViewBinding<T> {
  public ShareSidMonthActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequired lookups throw if the layout lacks the id, so a missing view fails at bind time.
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be nulled
    // afterwards.
    T target = this.target;

    super.unbind();

    target.frame = null;
    target.include_large = null;
  }
}
