/*
 * Fills the fragment's four bound view fields from the source view tree, each lookup required and
 * typed, and clears them again on unbind after the base binding's own unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class stayDistributeFragment_ViewBinding<T extends stayDistributeFragment> extends BaseFragment_ViewBinding<T> {
  public stayDistributeFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    // Each lookup fails, naming the quoted field, if its id is missing or holds a view of another
    // type.
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", RecyclerView.class);
    target.horizontalScrollView = finder.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.horizontalScrollViewItemContainer = finder.findRequiredViewAsType(source, R.id.horizontalScrollViewItemContainer, "field 'horizontalScrollViewItemContainer'", LinearLayout.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Held in a local so that the fields can still be nulled after super.unbind() runs.
    T target = this.target;
    super.unbind();

    // Drops the view references once the binding is released.
    target.client_listview = null;
    target.horizontalScrollView = null;
    target.horizontalScrollViewItemContainer = null;
    target.client_dialog_tv = null;
  }
}
