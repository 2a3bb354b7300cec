/*
 * Creates an AssembleActivity_ViewBinding for the activity and returns it as the Unbinder that
 * later releases the bound views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssembleActivity_ViewBinder implements ViewBinder<AssembleActivity> {
  @Override
  public Unbinder bind(Finder finder, AssembleActivity target, Object source) {
    return new AssembleActivity_ViewBinding<>(target, finder, source);
  }
}
