/*
 * Connects ButterKnife to AddRetVisitDiaryActivity: bind passes the finder, target and source to a
 * new AddRetVisitDiaryActivity_ViewBinding and returns it as the Unbinder that later clears those
 * view fields.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRetVisitDiaryActivity_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddRetVisitDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddRetVisitDiaryActivity target, Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddRetVisitDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
