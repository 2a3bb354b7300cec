/*
 * Supplies Butter Knife's ViewBinder for LabelActivity: bind passes the target, finder and source
 * to a new LabelActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelActivity_ViewBinder implements ViewBinder<LabelActivity> {
  @Override
  public Unbinder bind(Finder finder, LabelActivity target, Object source) {
    return new LabelActivity_ViewBinding<>(target, finder, source);
  }
}
