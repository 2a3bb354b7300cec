/*
 * Creates the view binding for SelectClientActivity, which fills the activity's view fields from
 * the given source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectClientActivity_ViewBinder implements ViewBinder<SelectClientActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectClientActivity target, Object source) {
    return new SelectClientActivity_ViewBinding<>(target, finder, source);
  }
}
