/*
 * Butter Knife binding for AttendanceMapActivity. It fills mMapView and title_toolbar from
 * required views at construction. unbind nulls both fields and the target, so it may be called
 * only once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.baidu.mapapi.map.MapView;

public class AttendanceMapActivity_ViewBinding<T extends AttendanceMapActivity> implements Unbinder {
  protected T target;

  public AttendanceMapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
