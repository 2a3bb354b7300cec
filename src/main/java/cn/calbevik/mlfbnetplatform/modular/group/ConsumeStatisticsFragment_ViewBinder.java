/*
 * Butter Knife uses this binder to create the generated binding that attaches views to a
 * ConsumeStatisticsFragment.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConsumeStatisticsFragment_ViewBinder implements ViewBinder<ConsumeStatisticsFragment> {
  @Override
  public Unbinder bind(Finder finder, ConsumeStatisticsFragment target, Object source) {
    // Builds a new binding for each bind call.
    return new ConsumeStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
