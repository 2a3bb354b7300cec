/*
 * Serves ButterKnife's bind call for EditNurseDiaryActivity by returning a new
 * EditNurseDiaryActivity_ViewBinding, which does the actual view lookups and later clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNurseDiaryActivity_ViewBinder implements ViewBinder<EditNurseDiaryActivity> {
  @Override
  public Unbinder bind(Finder finder, EditNurseDiaryActivity target, Object source) {
    return new EditNurseDiaryActivity_ViewBinding<>(target, finder, source);
  }
}
