/*
 * Creates the XListViewActivity_ViewBinding for an activity and its view source, and returns it as
 * the Unbinder that later clears those views.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XListViewActivity_ViewBinder implements ViewBinder<XListViewActivity> {
  @Override
  public Unbinder bind(Finder finder, XListViewActivity target, Object source) {
    return new XListViewActivity_ViewBinding<>(target, finder, source);
  }
}
