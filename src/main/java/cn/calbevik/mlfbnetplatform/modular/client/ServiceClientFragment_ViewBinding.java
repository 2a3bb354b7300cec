/*
 * Looks up ServiceClientFragment's list and dialog text views by id in source after the base
 * binding runs, and sets both to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class ServiceClientFragment_ViewBinding<T extends ServiceClientFragment> extends BaseFragment_ViewBinding<T> {
  public ServiceClientFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required, so the fragment's layout must contain these ids with these view
    // classes.
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", RecyclerView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so both fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.client_listview = null;
    target.client_dialog_tv = null;
  }
}
