/*
 * bind returns an AddConsumeTypeFragment_ViewBinding, which fills the fragment's view fields and
 * acts as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddConsumeTypeFragment_ViewBinder implements ViewBinder<AddConsumeTypeFragment> {
  @Override
  public Unbinder bind(Finder finder, AddConsumeTypeFragment target, Object source) {
    return new AddConsumeTypeFragment_ViewBinding<>(target, finder, source);
  }
}
