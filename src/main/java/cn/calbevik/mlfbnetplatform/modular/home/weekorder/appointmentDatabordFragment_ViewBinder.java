/*
 * Butter Knife binder that creates the view binding for the fragment and returns it as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class appointmentDatabordFragment_ViewBinder implements ViewBinder<appointmentDatabordFragment> {
  @Override
  public Unbinder bind(Finder finder, appointmentDatabordFragment target, Object source) {
    return new appointmentDatabordFragment_ViewBinding<>(target, finder, source);
  }
}
