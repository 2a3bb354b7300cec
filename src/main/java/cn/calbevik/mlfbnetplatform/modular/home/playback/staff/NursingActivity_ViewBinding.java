/*
 * Attaches NursingActivity's toolbar, two text fields, twelve numbered check boxes and two extra
 * check boxes. Each one is found in source by id and cast to its declared type, and a missing or
 * wrongly typed view stops the constructor with that field's name in the message. unbind nulls the
 * same fields, so the activity no longer holds view references.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class NursingActivity_ViewBinding<T extends NursingActivity> implements Unbinder {
  protected T target;

  public NursingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.service_time_et = finder.findRequiredViewAsType(source, R.id.service_time_et, "field 'service_time_et'", EditText.class);
    target.pro_title_et = finder.findRequiredViewAsType(source, R.id.pro_title_et, "field 'pro_title_et'", EditText.class);
    // radio1 to radio12 are CheckBox views despite their names. NursingActivity copies them into
    // its checkBoxes array in initView, so that array holds views only if initView runs after this
    // constructor.
    target.radio1 = finder.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
    target.radio2 = finder.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", CheckBox.class);
    target.radio3 = finder.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", CheckBox.class);
    target.radio4 = finder.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", CheckBox.class);
    target.radio5 = finder.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", CheckBox.class);
    target.radio6 = finder.findRequiredViewAsType(source, R.id.radio6, "field 'radio6'", CheckBox.class);
    target.radio7 = finder.findRequiredViewAsType(source, R.id.radio7, "field 'radio7'", CheckBox.class);
    target.radio8 = finder.findRequiredViewAsType(source, R.id.radio8, "field 'radio8'", CheckBox.class);
    target.radio9 = finder.findRequiredViewAsType(source, R.id.radio9, "field 'radio9'", CheckBox.class);
    target.radio10 = finder.findRequiredViewAsType(source, R.id.radio10, "field 'radio10'", CheckBox.class);
    target.radio11 = finder.findRequiredViewAsType(source, R.id.radio11, "field 'radio11'", CheckBox.class);
    target.radio12 = finder.findRequiredViewAsType(source, R.id.radio12, "field 'radio12'", CheckBox.class);
    target.checkbox1 = finder.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = finder.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added there needs a matching
    // line here, or the activity keeps a reference to that view.
    target.mToolBar = null;
    target.service_time_et = null;
    target.pro_title_et = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio7 = null;
    target.radio8 = null;
    target.radio9 = null;
    target.radio10 = null;
    target.radio11 = null;
    target.radio12 = null;
    target.checkbox1 = null;
    target.checkbox2 = null;

    // Clearing target last means a repeated unbind reaches the IllegalStateException check above
    // instead of running the field assignments again.
    this.target = null;
  }
}
