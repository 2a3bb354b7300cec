/*
 * Butter Knife ViewBinder for WebViewActivity: bind creates a WebViewActivity_ViewBinding, which
 * does the view lookups and is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder
    implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivity_ViewBinding<>(target, finder, source);
  }
}
