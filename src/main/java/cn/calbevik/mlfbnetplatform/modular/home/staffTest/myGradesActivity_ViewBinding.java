/*
 * Finds each view of the grades layout by resource id and assigns it to the matching
 * myGradesActivity field; on unbind it sets those fields back to null. Every lookup is required
 * and typed. A missing id, or a view of another class, therefore fails in the Finder at bind time
 * instead of leaving a null field to fail later.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class myGradesActivity_ViewBinding<T extends myGradesActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run.
   */
  protected T target;

  public myGradesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The toolbar comes from the title_toolbar id rather than one named after the field.
    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.grades_state = finder.findRequiredViewAsType(source, R.id.grades_state, "field 'grades_state'", ImageView.class);
    target.my_score = finder.findRequiredViewAsType(source, R.id.my_score, "field 'my_score'", TextView.class);
    target.my_grades = finder.findRequiredViewAsType(source, R.id.my_grades, "field 'my_grades'", TextView.class);
    target.right_question = finder.findRequiredViewAsType(source, R.id.right_question, "field 'right_question'", TextView.class);
    target.grades_total = finder.findRequiredViewAsType(source, R.id.grades_total, "field 'grades_total'", TextView.class);
    target.grades_people = finder.findRequiredViewAsType(source, R.id.grades_people, "field 'grades_people'", TextView.class);
    target.grades_question = finder.findRequiredViewAsType(source, R.id.grades_question, "field 'grades_question'", TextView.class);
    target.backlistButn = finder.findRequiredViewAsType(source, R.id.backlistButn, "field 'backlistButn'", TextView.class);
    target.checkanswerButn = finder.findRequiredViewAsType(source, R.id.checkanswerButn, "field 'checkanswerButn'", TextView.class);
    target.againButn = finder.findRequiredViewAsType(source, R.id.againButn, "field 'againButn'", TextView.class);
    target.middle_showquestion = finder.findRequiredViewAsType(source, R.id.middle_showquestion, "field 'middle_showquestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls this.target as its last step, so a repeat call throws here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.grades_state = null;
    target.my_score = null;
    target.my_grades = null;
    target.right_question = null;
    target.grades_total = null;
    target.grades_people = null;
    target.grades_question = null;
    target.backlistButn = null;
    target.checkanswerButn = null;
    target.againButn = null;
    target.middle_showquestion = null;

    // Drops the reference to the activity so this binding no longer holds it.
    this.target = null;
  }
}
