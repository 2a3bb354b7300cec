/*
 * Creates a NightConferenceActivity_ViewBinding for the given activity and source and returns it
 * as the Unbinder that later clears its fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightConferenceActivity_ViewBinder implements ViewBinder<NightConferenceActivity> {
  @Override
  public Unbinder bind(Finder finder, NightConferenceActivity target, Object source) {
    return new NightConferenceActivity_ViewBinding<>(target, finder, source);
  }
}
