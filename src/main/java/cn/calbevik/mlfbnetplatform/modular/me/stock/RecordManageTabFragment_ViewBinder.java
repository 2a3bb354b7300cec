/*
 * Lets ButterKnife bind a RecordManageTabFragment: bind creates a
 * RecordManageTabFragment_ViewBinding that assigns the views, and returns it so they can be
 * released later.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class RecordManageTabFragment_ViewBinder implements ViewBinder<RecordManageTabFragment> {
  @Override
  public Unbinder bind(Finder finder, RecordManageTabFragment target, Object source) {
    return new RecordManageTabFragment_ViewBinding<>(target, finder, source);
  }
}
