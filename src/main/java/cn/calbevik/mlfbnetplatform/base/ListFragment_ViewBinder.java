/*
 * ButterKnife binder for ListFragment: bind returns a ListFragment_ViewBinding, which fills the
 * refresh, list and empty-layout fields.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListFragment_ViewBinder implements ViewBinder<ListFragment> {
  @Override
  public Unbinder bind(Finder finder, ListFragment target, Object source) {
    return new ListFragment_ViewBinding<>(target, finder, source);
  }
}
