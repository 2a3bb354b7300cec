/*
 * ButterKnife binder for ListActivity: bind returns a ListActivity_ViewBinding, which fills the
 * activity's toolbar and container fields.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListActivity_ViewBinder implements ViewBinder<ListActivity> {
  @Override
  public Unbinder bind(Finder finder, ListActivity target, Object source) {
    return new ListActivity_ViewBinding<>(target, finder, source);
  }
}
