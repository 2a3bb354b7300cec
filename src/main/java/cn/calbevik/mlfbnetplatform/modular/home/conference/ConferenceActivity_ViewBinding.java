/*
 * Binds ConferenceActivity's three conference texts and its toolbar. A click on any of the three
 * texts goes to the activity's single onClick. The texts are also kept in this binding so that
 * unbind can remove their listeners after clearing the activity's fields, and unbind may run only
 * once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ConferenceActivity_ViewBinding<T extends ConferenceActivity> implements Unbinder {
  protected T target;

  private View viewMorningConferenceTv;

  private View viewNightConferenceTv;

  private View viewPauseConferenceTv;

  public ConferenceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same three steps repeat for each text: a required lookup, a cast to TextView and a
    // debounced listener. A missing id or a wrong class throws, with the field named in the
    // message.
    view = finder.findRequiredView(source, R.id.morning_conference_tv, "field 'morning_conference_tv' and method 'onClick'");
    target.morning_conference_tv = finder.castView(view, R.id.morning_conference_tv, "field 'morning_conference_tv'", TextView.class);
    viewMorningConferenceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.night_conference_tv, "field 'night_conference_tv' and method 'onClick'");
    target.night_conference_tv = finder.castView(view, R.id.night_conference_tv, "field 'night_conference_tv'", TextView.class);
    viewNightConferenceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pause_conference_tv, "field 'pause_conference_tv' and method 'onClick'");
    target.pause_conference_tv = finder.castView(view, R.id.pause_conference_tv, "field 'pause_conference_tv'", TextView.class);
    viewPauseConferenceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar is bound last and gets no listener, so unbind only nulls its field.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so a second unbind throws here rather than failing on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.morning_conference_tv = null;
    target.night_conference_tv = null;
    target.pause_conference_tv = null;
    target.mToolBar = null;

    // The kept views are needed because the activity's fields were nulled above. Removing the
    // listeners drops their reference to the activity.
    viewMorningConferenceTv.setOnClickListener(null);
    viewMorningConferenceTv = null;
    viewNightConferenceTv.setOnClickListener(null);
    viewNightConferenceTv = null;
    viewPauseConferenceTv.setOnClickListener(null);
    viewPauseConferenceTv = null;

    this.target = null;
  }
}
