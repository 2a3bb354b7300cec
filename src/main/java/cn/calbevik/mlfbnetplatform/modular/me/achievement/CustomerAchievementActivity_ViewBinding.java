/*
 * Connects CustomerAchievementActivity's view fields to the views in its layout and clears them
 * again later. The constructor keeps the activity as its target and fills each field with the view
 * of the matching id that the finder locates in source. unbind sets every one of those fields to
 * null and then drops the target. The binding holds a reference to the activity until unbind runs,
 * and unbind can succeed only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.achievement;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class CustomerAchievementActivity_ViewBinding<T extends CustomerAchievementActivity> implements Unbinder {
  protected T target;

  public CustomerAchievementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.people_lay1 = finder.findRequiredViewAsType(source, R.id.people_lay1, "field 'people_lay1'", LinearLayout.class);
    target.achievement_lay1 = finder.findRequiredViewAsType(source, R.id.achievement_lay1, "field 'achievement_lay1'", LinearLayout.class);
    target.people_ach1 = finder.findRequiredViewAsType(source, R.id.people_ach1, "field 'people_ach1'", TextView.class);
    target.achievement_ach1 = finder.findRequiredViewAsType(source, R.id.achievement_ach1, "field 'achievement_ach1'", TextView.class);
    target.people_lay2 = finder.findRequiredViewAsType(source, R.id.people_lay2, "field 'people_lay2'", LinearLayout.class);
    target.achievement_lay2 = finder.findRequiredViewAsType(source, R.id.achievement_lay2, "field 'achievement_lay2'", LinearLayout.class);
    target.people_ach2 = finder.findRequiredViewAsType(source, R.id.people_ach2, "field 'people_ach2'", TextView.class);
    target.achievement_ach2 = finder.findRequiredViewAsType(source, R.id.achievement_ach2, "field 'achievement_ach2'", TextView.class);
    target.people_lay3 = finder.findRequiredViewAsType(source, R.id.people_lay3, "field 'people_lay3'", LinearLayout.class);
    target.achievement_lay3 = finder.findRequiredViewAsType(source, R.id.achievement_lay3, "field 'achievement_lay3'", LinearLayout.class);
    target.people_ach3 = finder.findRequiredViewAsType(source, R.id.people_ach3, "field 'people_ach3'", TextView.class);
    target.achievement_ach3 = finder.findRequiredViewAsType(source, R.id.achievement_ach3, "field 'achievement_ach3'", TextView.class);
    target.achievement_date = finder.findRequiredViewAsType(source, R.id.achievement_date, "field 'achievement_date'", LinearLayout.class);
    target.achievement_date_text = finder.findRequiredViewAsType(source, R.id.achievement_date_text, "field 'achievement_date_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is already null, so any later call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.people_lay1 = null;
    target.achievement_lay1 = null;
    target.people_ach1 = null;
    target.achievement_ach1 = null;
    target.people_lay2 = null;
    target.achievement_lay2 = null;
    target.people_ach2 = null;
    target.achievement_ach2 = null;
    target.people_lay3 = null;
    target.achievement_lay3 = null;
    target.people_ach3 = null;
    target.achievement_ach3 = null;
    target.achievement_date = null;
    target.achievement_date_text = null;

    this.target = null;
  }
}
