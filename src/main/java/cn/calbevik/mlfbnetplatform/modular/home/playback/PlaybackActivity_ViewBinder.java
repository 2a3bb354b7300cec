/*
 * Binds PlaybackActivity's annotated views by creating a PlaybackActivity_ViewBinding for the
 * given target and source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaybackActivity_ViewBinder implements ViewBinder<PlaybackActivity> {
  @Override
  public Unbinder bind(Finder finder, PlaybackActivity target, Object source) {
    return new PlaybackActivity_ViewBinding<>(target, finder, source);
  }
}
