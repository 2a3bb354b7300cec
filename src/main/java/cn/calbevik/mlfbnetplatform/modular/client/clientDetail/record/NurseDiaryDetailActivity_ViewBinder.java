/*
 * Builds the view binding for a NurseDiaryDetailActivity: bind passes the finder, activity and
 * source to a new NurseDiaryDetailActivity_ViewBinding, which looks up the views and is returned
 * as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NurseDiaryDetailActivity_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity target,
      Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
