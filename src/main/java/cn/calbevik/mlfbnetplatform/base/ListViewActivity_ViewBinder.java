/*
 * ButterKnife binder for ListViewActivity: bind returns a ListViewActivity_ViewBinding, which
 * fills the toolbar, frame and list fields.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListViewActivity_ViewBinder implements ViewBinder<ListViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ListViewActivity target, Object source) {
    return new ListViewActivity_ViewBinding<>(target, finder, source);
  }
}
