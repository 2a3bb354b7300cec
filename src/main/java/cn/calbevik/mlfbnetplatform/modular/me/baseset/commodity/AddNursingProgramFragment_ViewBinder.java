/*
 * Gives ButterKnife a factory for AddNursingProgramFragment: bind creates the
 * AddNursingProgramFragment_ViewBinding that fills the fragment's view fields and returns it as
 * the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNursingProgramFragment_ViewBinder implements ViewBinder<AddNursingProgramFragment> {
  @Override
  public Unbinder bind(Finder finder, AddNursingProgramFragment target, Object source) {
    return new AddNursingProgramFragment_ViewBinding<>(target, finder, source);
  }
}
