/*
 * Hands ButterKnife a ServiceClientFragment_ViewBinding, which fills the fragment's list and
 * dialog text fields and clears them on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceClientFragment_ViewBinder implements ViewBinder<ServiceClientFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceClientFragment target, Object source) {
    return new ServiceClientFragment_ViewBinding<>(target, finder, source);
  }
}
