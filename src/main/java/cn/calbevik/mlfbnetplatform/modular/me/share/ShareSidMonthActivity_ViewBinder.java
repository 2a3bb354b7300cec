/*
 * Butter Knife entry point that binds a ShareSidMonthActivity by creating its
 * ShareSidMonthActivity_ViewBinding. The returned Unbinder later releases those views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareSidMonthActivity_ViewBinder implements ViewBinder<ShareSidMonthActivity> {
  @Override public Unbinder bind(Finder finder, ShareSidMonthActivity target, Object source) {
    return new ShareSidMonthActivity_ViewBinding<>(target, finder, source);
  }
}
