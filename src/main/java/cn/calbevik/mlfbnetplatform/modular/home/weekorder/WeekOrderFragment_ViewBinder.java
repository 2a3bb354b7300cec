/*
 * Hands Butterknife a ViewBinder for WeekOrderFragment; each bind call builds a new ViewBinding,
 * which is returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeekOrderFragment_ViewBinder implements ViewBinder<WeekOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, WeekOrderFragment target, Object source) {
    return new WeekOrderFragment_ViewBinding<>(target, finder, source);
  }
}
