/*
 * Lets ButterKnife bind AcievementStatTabFragment's @BindView fields by creating an
 * AcievementStatTabFragment_ViewBinding for the given target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcievementStatTabFragment_ViewBinder implements ViewBinder<AcievementStatTabFragment> {
  @Override
  public Unbinder bind(Finder finder, AcievementStatTabFragment target, Object source) {
    return new AcievementStatTabFragment_ViewBinding<>(target, finder, source);
  }
}
