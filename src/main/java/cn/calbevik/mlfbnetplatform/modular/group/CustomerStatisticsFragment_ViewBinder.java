/*
 * Lets butterknife bind a CustomerStatisticsFragment by constructing its
 * CustomerStatisticsFragment_ViewBinding, which also serves as the returned Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerStatisticsFragment_ViewBinder implements ViewBinder<CustomerStatisticsFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerStatisticsFragment target, Object source) {
    return new CustomerStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
