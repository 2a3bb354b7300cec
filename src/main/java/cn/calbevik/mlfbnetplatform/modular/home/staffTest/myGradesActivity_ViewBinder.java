/*
 * Binds myGradesActivity's views by creating a myGradesActivity_ViewBinding, whose unbind clears
 * them again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class myGradesActivity_ViewBinder implements ViewBinder<myGradesActivity> {
  @Override
  public Unbinder bind(Finder finder, myGradesActivity target, Object source) {
    return new myGradesActivity_ViewBinding<>(target, finder, source);
  }
}
