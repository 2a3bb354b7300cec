/*
 * Butter Knife binder for SreachNurseDiaryFragment. bind hands the fragment and its view source to
 * a new SreachNurseDiaryFragment_ViewBinding, which fills the view fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SreachNurseDiaryFragment_ViewBinder implements ViewBinder<SreachNurseDiaryFragment> {
  @Override public Unbinder bind(Finder finder, SreachNurseDiaryFragment target, Object source) {
    return new SreachNurseDiaryFragment_ViewBinding<>(target, finder, source);
  }
}
