/*
 * Finds the fragment's list, refresh layout and add button in the source by id, after the base
 * binding runs. It stores them in the fragment's fields and sends add-button clicks through a
 * debouncing listener to target.onClick. unbind reverses this: it nulls those fields and removes
 * the click listener.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RetVisitFragment_ViewBinding<T extends RetVisitFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View addFabView;

  public RetVisitFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    View view;
    // findRequiredView fails if the layout has no add_fab.
    view = finder.findRequiredView(source, R.id.add_fab, "field 'add_fab' and method 'onClick'");
    target.add_fab = finder.castView(view, R.id.add_fab, "field 'add_fab'", FloatingActionButton.class);
    addFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind(), so the field clears below do not rely on what the base
    // class leaves in this.target.
    T target = this.target;
    super.unbind();

    target.rv_news_list = null;
    target.swipe_refresh = null;
    target.add_fab = null;

    addFabView.setOnClickListener(null);
    addFabView = null;
  }
}
