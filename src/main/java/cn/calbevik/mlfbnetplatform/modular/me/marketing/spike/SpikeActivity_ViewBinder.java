/*
 * Lets ButterKnife bind a SpikeActivity. bind wraps the target, finder and source in a
 * SpikeActivity_ViewBinding and returns it as the Unbinder that later releases those views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.spike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpikeActivity_ViewBinder implements ViewBinder<SpikeActivity> {
  @Override
  public Unbinder bind(Finder finder, SpikeActivity target, Object source) {
    return new SpikeActivity_ViewBinding<>(target, finder, source);
  }
}
