package cn.calbevik.mlfbnetplatform.modular.home.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a ShareDetailActivity_ViewBinding for the given activity and view source.
 */
public final class ShareDetailActivity_ViewBinder implements ViewBinder<ShareDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareDetailActivity target, Object source) {
    return new ShareDetailActivity_ViewBinding<>(target, finder, source);
  }
}
