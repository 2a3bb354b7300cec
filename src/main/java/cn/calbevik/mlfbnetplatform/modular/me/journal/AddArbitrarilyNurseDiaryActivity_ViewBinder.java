/*
 * Creates the NurseDiary add screen's view binding for Butter Knife, which fills the activity's
 * view fields from the given source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddArbitrarilyNurseDiaryActivity_ViewBinder implements ViewBinder<AddArbitrarilyNurseDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, AddArbitrarilyNurseDiaryActivity target, Object source) {
    return new AddArbitrarilyNurseDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
