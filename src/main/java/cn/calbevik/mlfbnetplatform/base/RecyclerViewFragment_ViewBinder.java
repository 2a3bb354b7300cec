/*
 * Builds a RecyclerViewFragment_ViewBinding for the given fragment and view source, and returns it
 * as the Unbinder that later clears the bound views.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewFragment_ViewBinder implements ViewBinder<RecyclerViewFragment> {
  @Override
  public Unbinder bind(Finder finder, RecyclerViewFragment target, Object source) {
    return new RecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
