/*
 * Returns a new ShareCommodityActivity_ViewBinding for the given target, finder and source, and
 * hands it back as that binding's Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareCommodityActivity_ViewBinder implements ViewBinder<ShareCommodityActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareCommodityActivity target, Object source) {
    return new ShareCommodityActivity_ViewBinding<>(target, finder, source);
  }
}
