/*
 * Hands ButterKnife's bind call for NightTomrrowFragment to its binding object, which fills the
 * fragment's bound view fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTomrrowFragment_ViewBinder implements ViewBinder<NightTomrrowFragment> {
  @Override
  public Unbinder bind(Finder finder, NightTomrrowFragment target, Object source) {
    return new NightTomrrowFragment_ViewBinding<>(target, finder, source);
  }
}
