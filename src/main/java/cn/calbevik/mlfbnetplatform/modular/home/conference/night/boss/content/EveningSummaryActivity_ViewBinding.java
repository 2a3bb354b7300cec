/*
 * View binding for EveningSummaryActivity. It keeps the target and, on construction, looks up the
 * required toolbar and list view by id. unbind clears both fields and drops the target, so a
 * second unbind call fails.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class EveningSummaryActivity_ViewBinding<T extends EveningSummaryActivity> implements Unbinder {
    protected T target;

    public EveningSummaryActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
        target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it twice throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.lv_news_list = null;

        // Dropping the target marks this binding as cleared for the check above.
        this.target = null;
    }
}
