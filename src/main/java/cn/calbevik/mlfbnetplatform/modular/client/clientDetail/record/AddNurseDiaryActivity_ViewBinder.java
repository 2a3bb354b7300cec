/*
 * Connects ButterKnife to AddNurseDiaryActivity: bind hands the finder, target activity and source
 * to a new AddNurseDiaryActivity_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNurseDiaryActivity_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity target, Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
