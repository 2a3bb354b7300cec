/*
 * Creates the NursingActivity_ViewBinding that attaches NursingActivity's views from the given
 * source and returns it for later unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NursingActivity_ViewBinder implements ViewBinder<NursingActivity> {
  @Override
  public Unbinder bind(Finder finder, NursingActivity target, Object source) {
    return new NursingActivity_ViewBinding<>(target, finder, source);
  }
}
