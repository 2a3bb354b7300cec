/*
 * Butter Knife view binder for MorningConferenceActivity: bind creates the binding object for the
 * target and returns it as the Unbinder that undoes the binding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MorningConferenceActivity_ViewBinder implements ViewBinder<MorningConferenceActivity> {
  @Override
  public Unbinder bind(Finder finder, MorningConferenceActivity target, Object source) {
    return new MorningConferenceActivity_ViewBinding<>(target, finder, source);
  }
}
