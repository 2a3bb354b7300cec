/*
 * Extends the base fragment binding with OrderFragment's filter button, list and swipe-refresh
 * layout. The filter button is stored in the fragment, and its clicks go through a
 * DebouncingOnClickListener to the fragment's onClick; the other two views are only stored. Every
 * lookup is required, so a layout that lacks one of these ids, or holds the wrong type, makes the
 * constructor throw.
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

public class OrderFragment_ViewBinding<T extends OrderFragment> extends BaseFragment_ViewBinding<T> {
  private View shaicha_fab;
  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View shaicha_fabView = finder.findRequiredView(source, R.id.shaicha_fab, "field 'shaicha_fab' and method 'onClick'");
    target.shaicha_fab = finder.castView(shaicha_fabView, R.id.shaicha_fab, "field 'shaicha_fab'", FloatingActionButton.class);
    this.shaicha_fab = shaicha_fabView;
    shaicha_fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the three fields can still be cleared through
    // this local.
    T target = this.target;

    super.unbind();

    target.shaicha_fab = null;
    target.rv_news_list = null;
    target.swipe_refresh = null;

    // The listener is detached through the kept raw view, because the fragment's field is already
    // null.
    shaicha_fab.setOnClickListener(null);
    shaicha_fab = null;
  }
}
