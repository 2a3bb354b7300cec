/*
 * Hands binding of a TemplateListActivity to TemplateListActivity_ViewBinding, which is also the
 * returned Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TemplateListActivity_ViewBinder implements ViewBinder<TemplateListActivity> {
  @Override
  public Unbinder bind(Finder finder, TemplateListActivity target, Object source) {
    return new TemplateListActivity_ViewBinding<>(target, finder, source);
  }
}
