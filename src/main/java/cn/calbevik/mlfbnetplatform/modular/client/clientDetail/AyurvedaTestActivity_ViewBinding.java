/*
 * Butter Knife binding for AyurvedaTestActivity with no base class. The constructor fills all
 * seven view fields through required, typed lookups, and unbind sets them back to null. unbind
 * also clears the binding's own target, so the binding can be released once only.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AyurvedaTestActivity_ViewBinding<T extends AyurvedaTestActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the binding as already released.
     */
    protected T target;

    public AyurvedaTestActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing or its view
        // is not of the given class, and uses the string to name the field in the error.
        target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
        target.ayurveda_main_content = finder.findRequiredViewAsType(source, R.id.ayurveda_main_content, "field 'ayurveda_main_content'", LinearLayout.class);
        target.ayurveda_content = finder.findRequiredViewAsType(source, R.id.ayurveda_content, "field 'ayurveda_content'", LinearLayout.class);
        target.ayurveda_no_data = finder.findRequiredViewAsType(source, R.id.ayurveda_no_data, "field 'ayurveda_no_data'", ImageView.class);
        target.ayurveda_no_title = finder.findRequiredViewAsType(source, R.id.ayurveda_no_title, "field 'ayurveda_no_title'", TextView.class);
        target.ayurveda_result = finder.findRequiredViewAsType(source, R.id.ayurveda_result, "field 'ayurveda_result'", ImageView.class);
        target.ayurveda_scroll = finder.findRequiredViewAsType(source, R.id.ayurveda_scroll, "field 'ayurveda_scroll'", ScrollView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title_toolbar = null;
        target.ayurveda_main_content = null;
        target.ayurveda_content = null;
        target.ayurveda_no_data = null;
        target.ayurveda_no_title = null;
        target.ayurveda_result = null;
        target.ayurveda_scroll = null;

        // Clearing the reference is the last step, and it is what makes any later unbind call
        // throw.
        this.target = null;
    }
}
