/*
 * Creates an AddColleagueActivity_ViewBinding when ButterKnife binds an AddColleagueActivity,
 * leaving all view lookups to that class.
 */
package cn.calbevik.mlfbnetplatform.modular.me.colleague;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddColleagueActivity_ViewBinder implements ViewBinder<AddColleagueActivity> {
  @Override
  public Unbinder bind(Finder finder, AddColleagueActivity target, Object source) {
    return new AddColleagueActivity_ViewBinding<>(target, finder, source);
  }
}
