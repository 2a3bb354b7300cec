/*
 * Gives ButterKnife a factory for AddProjectTypeFragment: bind creates the
 * AddProjectTypeFragment_ViewBinding that fills the fragment's view fields and returns it as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProjectTypeFragment_ViewBinder implements ViewBinder<AddProjectTypeFragment> {
  @Override
  public Unbinder bind(Finder finder, AddProjectTypeFragment target, Object source) {
    return new AddProjectTypeFragment_ViewBinding<>(target, finder, source);
  }
}
