package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns writeOffTabFragment_ViewBinding; calling unbind on the result undoes the binding.
 */
public final class writeOffTabFragment_ViewBinder implements ViewBinder<writeOffTabFragment> {
  @Override
  public Unbinder bind(Finder finder, writeOffTabFragment target, Object source) {
    return new writeOffTabFragment_ViewBinding<>(target, finder, source);
  }
}
