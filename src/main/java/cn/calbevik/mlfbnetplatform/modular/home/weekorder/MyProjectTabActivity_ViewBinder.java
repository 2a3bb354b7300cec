/*
 * ButterKnife binder that hands MyProjectTabActivity to a new MyProjectTabActivity_ViewBinding,
 * returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectTabActivity_ViewBinder implements ViewBinder<MyProjectTabActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProjectTabActivity target, Object source) {
    return new MyProjectTabActivity_ViewBinding<>(target, finder, source);
  }
}
