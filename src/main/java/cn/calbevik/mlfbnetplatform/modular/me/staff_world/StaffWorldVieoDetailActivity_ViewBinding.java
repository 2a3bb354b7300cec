/*
 * The constructor assigns the toolbar and the NiceVideoPlayer of StaffWorldVieoDetailActivity from
 * their layout ids, failing at once if either is missing or of the wrong type. unbind nulls both
 * fields and may run only once. init later reassigns mNiceVideoPlayer with findViewById.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class StaffWorldVieoDetailActivity_ViewBinding<T extends StaffWorldVieoDetailActivity> implements Unbinder {
  protected T target;

  public StaffWorldVieoDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.mNiceVideoPlayer = finder.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.mNiceVideoPlayer = null;

    // Clearing target makes any further unbind call throw.
    this.target = null;
  }
}
