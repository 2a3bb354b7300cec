/*
 * Extends the base recycler-fragment binding with the add_fab button. It stores the button in the
 * fragment and sends its clicks through a DebouncingOnClickListener to the fragment's onClick.
 * unbind lets the parent clear its own bindings first, then nulls the fragment's field and
 * detaches the listener.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NurseDiaryFragment_ViewBinding<T extends NurseDiaryFragment> extends RecyclerViewFragment_ViewBinding<T> {
  private View add_fab;
  public NurseDiaryFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View add_fabView = finder.findRequiredView(source, R.id.add_fab, "field 'add_fab' and method 'onClick'");
    target.add_fab = finder.castView(add_fabView, R.id.add_fab, "field 'add_fab'", FloatingActionButton.class);
    // The raw view is kept here so that unbind can remove its listener after the fragment's field
    // has been nulled.
    this.add_fab = add_fabView;
    add_fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.add_fab = null;
    add_fab.setOnClickListener(null);
    add_fab = null;
  }
}
