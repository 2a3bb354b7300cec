/*
 * Creates the DetailActivity_ViewBinding that fills the activity's view fields from the given
 * finder and source, returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailActivity_ViewBinder implements ViewBinder<DetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailActivity target, Object source) {
    return new DetailActivity_ViewBinding<>(target, finder, source);
  }
}
