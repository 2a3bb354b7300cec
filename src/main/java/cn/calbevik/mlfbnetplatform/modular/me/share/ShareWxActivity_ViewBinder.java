/*
 * ButterKnife binder for ShareWxActivity: bind creates a ShareWxActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareWxActivity_ViewBinder implements ViewBinder<ShareWxActivity> {
  @Override public Unbinder bind(Finder finder, ShareWxActivity target, Object source) {
    return new ShareWxActivity_ViewBinding<>(target, finder, source);
  }
}
