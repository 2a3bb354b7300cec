/*
 * Fills the staff test activity's toolbar, countdown, navigation buttons, images, answer field and
 * answer list from the layout by resource id, and clears the same fields on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class staffTestActivity_ViewBinding<T extends staffTestActivity> implements Unbinder {
    protected T target;

    /**
     * The lookups are required and typed, so a missing id or a mismatched view class fails during
     * binding rather than later.
     */
    public staffTestActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The field tool_bar is bound to the id title_toolbar, so renaming either side must keep
        // the two paired.
        target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
        target.staffTitle = finder.findRequiredViewAsType(source, R.id.staffTitle, "field 'staffTitle'", TextView.class);
        target.time_cutdowntime = finder.findRequiredViewAsType(source, R.id.time_cutdowntime, "field 'time_cutdowntime'", TextView.class);
        target.staff_time = finder.findRequiredViewAsType(source, R.id.staff_time, "field 'staff_time'", LinearLayout.class);
        // previousButn, nextButn and jumpButn are bound as TextView, so the layout views need to
        // be TextViews or subclasses of it.
        target.previousButn = finder.findRequiredViewAsType(source, R.id.previousButn, "field 'previousButn'", TextView.class);
        target.nextButn = finder.findRequiredViewAsType(source, R.id.nextButn, "field 'nextButn'", TextView.class);
        target.jumpButn = finder.findRequiredViewAsType(source, R.id.jumpButn, "field 'jumpButn'", TextView.class);

        target.staffImageF = finder.findRequiredViewAsType(source, R.id.staffImageF, "field 'staffImageF'", ImageView.class);
        target.staffImageS = finder.findRequiredViewAsType(source, R.id.staffImageS, "field 'staffImageS'", ImageView.class);
        target.staffImageT = finder.findRequiredViewAsType(source, R.id.staffImageT, "field 'staffImageT'", ImageView.class);
        target.staff_answer_et = finder.findRequiredViewAsType(source, R.id.staff_answer_et, "field 'staff_answer_et'", EditText.class);
        target.staff_image = finder.findRequiredViewAsType(source, R.id.staff_image, "field 'staff_image'", LinearLayout.class);
        target.staff_answer = finder.findRequiredViewAsType(source, R.id.staff_answer, "field 'staff_answer'", RecyclerView.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The thirteen fields nulled here match the thirteen assigned in the constructor. Adding a
        // binding means adding a line in both places.
        target.tool_bar = null;
        target.staffTitle = null;
        target.time_cutdowntime = null;
        target.staff_time = null;
        target.previousButn = null;
        target.nextButn = null;
        target.jumpButn = null;
        target.staffImageF = null;
        target.staffImageS = null;
        target.staffImageT = null;
        target.staff_answer_et = null;
        target.staff_image = null;
        target.staff_answer = null;

        // Releasing the activity reference lets it be garbage-collected after teardown.
        this.target = null;
    }
}
