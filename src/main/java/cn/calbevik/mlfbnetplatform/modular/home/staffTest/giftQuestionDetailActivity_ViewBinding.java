/*
 * Adds the toolbar lookup on top of RecyclerViewActivity_ViewBinding for
 * giftQuestionDetailActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity_ViewBinding;

public class giftQuestionDetailActivity_ViewBinding<T extends giftQuestionDetailActivity> extends RecyclerViewActivity_ViewBinding<T> {
    public giftQuestionDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // target is copied before super.unbind so the toolbar field can still be cleared even if
        // the parent resets this.target.
        T target = this.target;

        super.unbind();

        target.tool_bar = null;
    }
}
