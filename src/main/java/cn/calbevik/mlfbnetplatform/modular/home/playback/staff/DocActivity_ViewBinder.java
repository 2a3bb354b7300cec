/*
 * Creates the DocActivity_ViewBinding that attaches DocActivity's views from the given source and
 * returns it for later unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocActivity_ViewBinder implements ViewBinder<DocActivity> {
  @Override
  public Unbinder bind(Finder finder, DocActivity target, Object source) {
    return new DocActivity_ViewBinding<>(target, finder, source);
  }
}
