package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding that fills ShareHomePageActivity's view fields; the returned Unbinder clears
 * them.
 */
public final class ShareHomePageActivity_ViewBinder implements ViewBinder<ShareHomePageActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareHomePageActivity target, Object source) {
    return new ShareHomePageActivity_ViewBinding<>(target, finder, source);
  }
}
