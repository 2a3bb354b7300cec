/*
 * Hooks PauseStatActivity into ButterKnife's ViewBinder lookup; bind passes the target and finder
 * to PauseStatActivity_ViewBinding, which performs the view lookups.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.pause;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PauseStatActivity_ViewBinder implements ViewBinder<PauseStatActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PauseStatActivity target, Object source) {
    return new PauseStatActivity_ViewBinding<>(target, finder, source);
  }
}
