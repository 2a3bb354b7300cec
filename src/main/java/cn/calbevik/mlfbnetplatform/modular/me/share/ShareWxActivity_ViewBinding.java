/*
 * Binds a toolbar and four SuperTextViews to the activity, and routes a tap on any of the four to
 * the activity's one onClick, which gets the tapped view and must branch on it. Each clickable
 * view is also kept in its own private field so unbind can detach its listener even after the
 * matching activity field is nulled. Unbind clears the five activity fields, removes the four
 * listeners and drops the target, and it may be called only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.allen.library.SuperTextView;

public class ShareWxActivity_ViewBinding<T extends ShareWxActivity> implements Unbinder {
  protected T target;

  /**
   * This is one of four private view references, each paired with a click listener set in the
   * constructor and removed in unbind.
   */
  private View viewWxFriendStv;

  private View viewWxFriendCircleStv;

  private View viewWxCollectionStv;

  private View viewWwStv;

  public ShareWxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // Each of the four blocks follows the same steps: fetch the view, check that it is a
    // SuperTextView before storing it, remember it, then attach a listener. Adding a fifth
    // clickable view means repeating all four steps plus the two matching lines in unbind.
    view = finder.findRequiredView(source, R.id.wx_friend_stv, "field 'wx_friend_stv' and method 'onClick'");
    target.wx_friend_stv = finder.castView(view, R.id.wx_friend_stv, "field 'wx_friend_stv'", SuperTextView.class);
    viewWxFriendStv = view;
    // The debouncing listener drops a quick repeat tap, so onClick runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_friend_circle_stv, "field 'wx_friend_circle_stv' and method 'onClick'");
    target.wx_friend_circle_stv = finder.castView(view, R.id.wx_friend_circle_stv, "field 'wx_friend_circle_stv'", SuperTextView.class);
    viewWxFriendCircleStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_collection_stv, "field 'wx_collection_stv' and method 'onClick'");
    target.wx_collection_stv = finder.castView(view, R.id.wx_collection_stv, "field 'wx_collection_stv'", SuperTextView.class);
    viewWxCollectionStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ww_stv, "field 'ww_stv' and method 'onClick'");
    target.ww_stv = finder.castView(view, R.id.ww_stv, "field 'ww_stv'", SuperTextView.class);
    viewWwStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.wx_friend_stv = null;
    target.wx_friend_circle_stv = null;
    target.wx_collection_stv = null;
    target.ww_stv = null;

    // Listeners are removed after the activity fields are nulled. That works because these private
    // references, not the activity fields, are used here.
    viewWxFriendStv.setOnClickListener(null);
    viewWxFriendStv = null;
    viewWxFriendCircleStv.setOnClickListener(null);
    viewWxFriendCircleStv = null;
    viewWxCollectionStv.setOnClickListener(null);
    viewWxCollectionStv = null;
    viewWwStv.setOnClickListener(null);
    viewWwStv = null;

    this.target = null;
  }
}
