/*
 * Finds the toolbar and the two text fields of AddConsumeTypeFragment in the view source by id and
 * assigns them to its fields; unbind sets them back to null. The base binding runs first in the
 * constructor, so inherited fields are bound before these.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class AddConsumeTypeFragment_ViewBinding<T extends AddConsumeTypeFragment> extends BaseFragment_ViewBinding<T> {
  public AddConsumeTypeFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Required lookup: a missing view, or one of the wrong type, fails here with the quoted field
    // name in the message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.con_et = finder.findRequiredViewAsType(source, R.id.con_et, "field 'con_et'", EditText.class);
    target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind, so the clearing below does not depend on this.target
    // afterwards.
    AddConsumeTypeFragment target = this.target;
    super.unbind();

    target.toolbar = null;
    target.con_et = null;
    target.add_remarkEt = null;
  }
}
