/*
 * Creates a PhotoShowActivity_ViewBinding for the target, so binding PhotoShowActivity goes
 * through that class's constructor.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoShowActivity_ViewBinder implements ViewBinder<PhotoShowActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotoShowActivity target, Object source) {
    return new PhotoShowActivity_ViewBinding<>(target, finder, source);
  }
}
