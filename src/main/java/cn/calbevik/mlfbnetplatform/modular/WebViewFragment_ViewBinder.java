/*
 * Butter Knife ViewBinder for WebViewFragment: bind creates a WebViewFragment_ViewBinding, which
 * does the lookups and is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewFragment_ViewBinder
    implements ViewBinder<WebViewFragment> {
  @Override
  public Unbinder bind(Finder finder, WebViewFragment target, Object source) {
    return new WebViewFragment_ViewBinding<>(target, finder, source);
  }
}
