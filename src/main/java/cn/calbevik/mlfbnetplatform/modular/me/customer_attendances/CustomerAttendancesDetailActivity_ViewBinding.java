/*
 * Connects CustomerAttendancesDetailActivity's view fields to the views in its layout. The
 * constructor looks up each view by ID in the source and assigns it straight to the activity's
 * package-visible fields. unbind clears those same fields and the stored target, so each binding
 * can be released only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.calbevik.mlfbnetplatform.R;

public class CustomerAttendancesDetailActivity_ViewBinding<T extends CustomerAttendancesDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    public CustomerAttendancesDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is missing or the view is of another type; the
        // quoted field name is used in that error message.
        target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
        target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.contact_head = finder.findRequiredViewAsType(source, R.id.contact_head, "field 'contact_head'", CircleImageView.class);
        target.contact_title = finder.findRequiredViewAsType(source, R.id.contact_title, "field 'contact_title'", TextView.class);
        target.client_telTv = finder.findRequiredViewAsType(source, R.id.client_telTv, "field 'client_telTv'", TextView.class);
        target.client_fnTv = finder.findRequiredViewAsType(source, R.id.client_fnTv, "field 'client_fnTv'", TextView.class);
        target.client_timeTv = finder.findRequiredViewAsType(source, R.id.client_timeTv, "field 'client_timeTv'", TextView.class);
        target.client_techTv = finder.findRequiredViewAsType(source, R.id.client_techTv, "field 'client_techTv'", TextView.class);
        target.customer_type_tv = finder.findRequiredViewAsType(source, R.id.customer_type_tv, "field 'customer_type_tv'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tool_bar = null;
        target.rv_news_list = null;
        target.contact_head = null;
        target.contact_title = null;
        target.client_telTv = null;
        target.client_fnTv = null;
        target.client_timeTv = null;
        target.client_techTv = null;
        target.customer_type_tv = null;


        // Releasing the target reference also marks this binding as cleared for the check above.
        this.target = null;
    }
}
