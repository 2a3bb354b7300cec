/*
 * Creates the EditPlayBackActivity_ViewBinding that attaches EditPlayBackActivity's views from the
 * given source and returns it so they can be released later.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPlayBackActivity_ViewBinder implements ViewBinder<EditPlayBackActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPlayBackActivity target, Object source) {
    return new EditPlayBackActivity_ViewBinding<>(target, finder, source);
  }
}
