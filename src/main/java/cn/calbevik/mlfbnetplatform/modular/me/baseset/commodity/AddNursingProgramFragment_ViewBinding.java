/*
 * Wires AddNursingProgramFragment's view fields to views in its layout and clears them on unbind.
 * The constructor first lets BaseFragment_ViewBinding bind the base fields. It then looks up each
 * view by id as a required view of the stated type. unbind reads the target, runs the base unbind,
 * and nulls every field set here.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class AddNursingProgramFragment_ViewBinding<T extends AddNursingProgramFragment> extends BaseFragment_ViewBinding<T> {
  public AddNursingProgramFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.con_tv = finder.findRequiredViewAsType(source, R.id.con_tv, "field 'con_tv'", TextView.class);
    target.con_et = finder.findRequiredViewAsType(source, R.id.con_et, "field 'con_et'", EditText.class);
    target.add_remarkEt = finder.findRequiredViewAsType(source, R.id.add_remarkEt, "field 'add_remarkEt'", EditText.class);
    target.remark_view = finder.findRequiredView(source, R.id.remark_view, "field 'remark_view'");
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the clearing below does not depend on what the base
    // leaves in this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.con_tv = null;
    target.con_et = null;
    target.add_remarkEt = null;
    target.remark_view = null;
  }
}
