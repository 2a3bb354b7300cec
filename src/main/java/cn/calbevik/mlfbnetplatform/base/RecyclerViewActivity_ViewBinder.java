/*
 * Hands a RecyclerViewActivity and its view source to a new RecyclerViewActivity_ViewBinding, and
 * returns that binding as the Unbinder that later clears the views.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewActivity_ViewBinder implements ViewBinder<RecyclerViewActivity> {
  @Override
  public Unbinder bind(Finder finder, RecyclerViewActivity target, Object source) {
    return new RecyclerViewActivity_ViewBinding<>(target, finder, source);
  }
}
