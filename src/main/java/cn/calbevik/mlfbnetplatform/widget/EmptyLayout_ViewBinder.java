/*
 * Implements the ViewBinder contract for EmptyLayout by returning a new EmptyLayout_ViewBinding
 * built from the target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
  @Override
  public Unbinder bind(Finder finder, EmptyLayout target, Object source) {
    return new EmptyLayout_ViewBinding<>(target, finder, source);
  }
}
