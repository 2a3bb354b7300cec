/*
 * Lets ButterKnife bind a SpikeTabFragment. bind wraps the target, finder and source in a
 * SpikeTabFragment_ViewBinding and returns it as the Unbinder used to release the views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.spike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpikeTabFragment_ViewBinder implements ViewBinder<SpikeTabFragment> {
  @Override
  public Unbinder bind(Finder finder, SpikeTabFragment target, Object source) {
    return new SpikeTabFragment_ViewBinding<>(target, finder, source);
  }
}
