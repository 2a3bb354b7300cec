/*
 * Binds TechBusiActivity's required views by id into its fields and routes clicks on last_iv and
 * next_iv to the activity's onClick, which tells them apart by view id. It keeps those two views
 * so unbind can remove their listeners. unbind nulls every view field, detaches both listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.me.techbusi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class TechBusiActivity_ViewBinding<T extends TechBusiActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the last_iv view so unbind can detach its click listener; view2131297337 does the same
     * for next_iv.
     */
    private View view2131297145;
    private View view2131297337;

    public TechBusiActivity_ViewBinding(final T target, Finder finder, Object obj) {
        this.target = target;
        target.mToolBar = (Toolbar) finder.findRequiredViewAsType(obj, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
        target.rv_news_list = (RecyclerView) finder.findRequiredViewAsType(obj, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        View findRequiredView = finder.findRequiredView(obj, R.id.last_iv, "field 'last_iv' and method 'onClick'");
        target.last_iv = (ImageView) finder.castView(findRequiredView, R.id.last_iv, "field 'last_iv'", ImageView.class);
        view2131297145 = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap does not step the period twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.last_tv = (TextView) finder.findRequiredViewAsType(obj, R.id.last_tv, "field 'last_tv'", TextView.class);
        // The lookup text names both the field and the onClick method, so a missing view is
        // reported against both.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.next_iv, "field 'next_iv' and method 'onClick'");
        target.next_iv = (ImageView) finder.castView(findRequiredView2, R.id.next_iv, "field 'next_iv'", ImageView.class);
        view2131297337 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.next_tv = (TextView) finder.findRequiredViewAsType(obj, R.id.next_tv, "field 'next_tv'", TextView.class);
        target.date_tv = (TextView) finder.findRequiredViewAsType(obj, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.date_iv = (ImageView) finder.findRequiredViewAsType(obj, R.id.date_iv, "field 'date_iv'", ImageView.class);
        target.swipe_refresh = (SwipeRefreshLayout) finder.findRequiredViewAsType(obj, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this rejects unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolBar = null;
        target.rv_news_list = null;
        target.last_iv = null;
        target.last_tv = null;
        target.next_iv = null;
        target.next_tv = null;
        target.date_tv = null;
        target.date_iv = null;
        target.swipe_refresh = null;
        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        this.view2131297145.setOnClickListener(null);
        this.view2131297145 = null;
        this.view2131297337.setOnClickListener(null);
        this.view2131297337 = null;
        this.target = null;
    }
}
