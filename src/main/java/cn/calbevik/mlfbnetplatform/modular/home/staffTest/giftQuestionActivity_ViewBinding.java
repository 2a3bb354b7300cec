/*
 * Looks up the views of a giftQuestionActivity layout by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. The constructor fills every field
 * at once. Each lookup is required, so a missing id or a view of the wrong class makes the Finder
 * fail instead of leaving a null field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class giftQuestionActivity_ViewBinding<T extends giftQuestionActivity> implements Unbinder {
  protected T target;

  public giftQuestionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    target.staff_answer = finder.findRequiredViewAsType(source, R.id.staff_answer, "field 'staff_answer'", RecyclerView.class);
    target.client_search_view = finder.findRequiredView(source, R.id.client_search_view, "field 'client_search_view'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls this.target as its last step, so a second call finds null here and throws
    // rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.staff_answer = null;
    target.client_search_view = null;
    target.client_search = null;
    target.scan_tv = null;

    this.target = null;
  }
}
