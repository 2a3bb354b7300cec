/*
 * Binds the fragment by handing target, finder and source to a new
 * AppointFormFragment_ViewBinding, which also handles unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointFormFragment_ViewBinder implements ViewBinder<AppointFormFragment> {
  @Override public Unbinder bind(Finder finder, AppointFormFragment target, Object source) {
    return new AppointFormFragment_ViewBinding<>(target, finder, source);
  }
}
