package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that assigns this fragment's view fields.
 */
public final class TodoPlayBackFragment_ViewBinder implements ViewBinder<TodoPlayBackFragment> {
  @Override
  public Unbinder bind(Finder finder, TodoPlayBackFragment target, Object source) {
    return new TodoPlayBackFragment_ViewBinding<>(target, finder, source);
  }
}
