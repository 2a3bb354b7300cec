/*
 * Fills the sign-in activity's view fields from the layout by resource id when bound, and clears
 * the same fields on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class signInActivity_ViewBinding<T extends signInActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind is called.
     */
    protected T target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another class fails here
     * instead of leaving a field null. The quoted string names the field in that error.
     */
    public signInActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each of the twelve fields set here must also be nulled in unbind.
        target.signUserIcon = finder.findRequiredViewAsType(source, R.id.signUserIcon, "field 'signUserIcon'", TextView.class);
        target.signInBack = finder.findRequiredViewAsType(source, R.id.signInBack, "field 'signInBack'", LinearLayout.class);
        target.signInBottom = finder.findRequiredViewAsType(source, R.id.signInBottom, "field 'signInBottom'", RecyclerView.class);
        target.sign_home = finder.findRequiredViewAsType(source, R.id.sign_home, "field 'sign_home'", ImageView.class);
        target.coin_detail = finder.findRequiredViewAsType(source, R.id.coin_detail, "field 'coin_detail'", LinearLayout.class);

        // signcoin1 to signcoin6 are the coin buttons that the activity addresses as indexes 0 to
        // 5.
        target.signcoin1 = finder.findRequiredViewAsType(source, R.id.signcoin1, "field 'signcoin1'", TextView.class);
        target.signcoin2 = finder.findRequiredViewAsType(source, R.id.signcoin2, "field 'signcoin2'", TextView.class);
        target.signcoin3 = finder.findRequiredViewAsType(source, R.id.signcoin3, "field 'signcoin3'", TextView.class);
        target.signcoin4 = finder.findRequiredViewAsType(source, R.id.signcoin4, "field 'signcoin4'", TextView.class);
        target.signcoin5 = finder.findRequiredViewAsType(source, R.id.signcoin5, "field 'signcoin5'", TextView.class);
        target.signcoin6 = finder.findRequiredViewAsType(source, R.id.signcoin6, "field 'signcoin6'", TextView.class);
        target.sign_exchange = finder.findRequiredViewAsType(source, R.id.sign_exchange, "field 'sign_exchange'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.signUserIcon = null;
        target.signInBack = null;
        target.signInBottom = null;
        target.sign_home = null;
        target.coin_detail = null;
        target.signcoin1 = null;
        target.signcoin2 = null;
        target.signcoin3 = null;
        target.signcoin4 = null;
        target.signcoin5 = null;
        target.signcoin6 = null;
        target.sign_exchange = null;

        // Dropping the reference releases the activity and marks the binding as cleared.
        this.target = null;
    }
}
