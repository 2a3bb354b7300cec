/*
 * Binds ten views of the activity: a title text, a toolbar, an info title and EditText, a commit
 * text, two containers, a radio group and two radio buttons. No listeners are attached, so unbind
 * only nulls the fields and drops the target, and a second unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class InfoChangeActivity_ViewBinding<T extends InfoChangeActivity> implements Unbinder {
  protected T target;

  public InfoChangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // titleView comes from title_titleTv, while toolbar, bound last, comes from title_toolbar, so
    // the layout must contain both ids.
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'titleView'", TextView.class);
    target.infoTitleView = finder.findRequiredViewAsType(source, R.id.infochange_title, "field 'infoTitleView'", TextView.class);
    target.infoContentView = finder.findRequiredViewAsType(source, R.id.infochange_content, "field 'infoContentView'", EditText.class);
    target.commitView = finder.findRequiredViewAsType(source, R.id.infochange_commit_btn, "field 'commitView'", TextView.class);
    // These two containers are fetched with findRequiredView and no class, so only their presence
    // is checked, not their type.
    target.changeTextView = finder.findRequiredView(source, R.id.info_change_textlayout, "field 'changeTextView'");
    target.changeSexView = finder.findRequiredView(source, R.id.info_change_sexlayout, "field 'changeSexView'");
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.info_change_sex_group, "field 'radioGroup'", RadioGroup.class);
    // maleGb and remaleGb must be RadioButtons. They are looked up separately from radioGroup, so
    // each needs its own id in the layout.
    target.maleGb = finder.findRequiredViewAsType(source, R.id.info_change_sex_maleRb, "field 'maleGb'", RadioButton.class);
    target.remaleGb = finder.findRequiredViewAsType(source, R.id.info_change_sex_remaleRb, "field 'remaleGb'", RadioButton.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared on the last line, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.infoTitleView = null;
    target.infoContentView = null;
    target.commitView = null;
    target.changeTextView = null;
    target.changeSexView = null;
    target.radioGroup = null;
    target.maleGb = null;
    target.remaleGb = null;
    target.toolbar = null;

    this.target = null;
  }
}
