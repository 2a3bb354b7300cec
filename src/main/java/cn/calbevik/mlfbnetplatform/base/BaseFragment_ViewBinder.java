/*
 * ButterKnife binder for BaseFragment: bind returns a BaseFragment_ViewBinding, which looks up the
 * fragment's views through the finder.
 */
package cn.calbevik.mlfbnetplatform.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return new BaseFragment_ViewBinding<>(target, finder, source);
  }
}
