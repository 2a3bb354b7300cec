/*
 * Lets ButterKnife create a selectStoreActivity_ViewBinding for an activity; the returned Unbinder
 * later releases those bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class selectStoreActivity_ViewBinder implements ViewBinder<selectStoreActivity> {
  @Override public Unbinder bind(Finder finder, selectStoreActivity target, Object source) {
    return new selectStoreActivity_ViewBinding<>(target, finder, source);
  }
}
