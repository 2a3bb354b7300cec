/*
 * Creates an ExampleActivity_ViewBinding for the given activity and view source, which assigns the
 * toolbar and list view fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExampleActivity_ViewBinder implements ViewBinder<ExampleActivity> {
  @Override
  public Unbinder bind(Finder finder, ExampleActivity target, Object source) {
    return new ExampleActivity_ViewBinding<>(target, finder, source);
  }
}
