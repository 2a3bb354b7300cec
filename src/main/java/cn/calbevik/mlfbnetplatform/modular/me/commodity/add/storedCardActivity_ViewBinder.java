/*
 * Butter Knife calls this factory to bind a storedCardActivity. It only creates a
 * storedCardActivity_ViewBinding for the given target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class storedCardActivity_ViewBinder implements ViewBinder<storedCardActivity> {
  @Override
  public Unbinder bind(Finder finder, storedCardActivity target, Object source) {
    return new storedCardActivity_ViewBinding<>(target, finder, source);
  }
}
