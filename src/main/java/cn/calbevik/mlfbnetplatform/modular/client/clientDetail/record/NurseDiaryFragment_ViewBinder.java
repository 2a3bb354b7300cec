/*
 * Builds the view binding for a NurseDiaryFragment: bind creates a NurseDiaryFragment_ViewBinding
 * from the finder, fragment and source and returns it, so the caller can release the views later.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NurseDiaryFragment_ViewBinder implements ViewBinder<cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryFragment> {

  @Override
  public Unbinder bind(Finder finder, cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryFragment target, Object source) {
    return new cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryFragment_ViewBinding<>(target, finder, source);
  }
}
