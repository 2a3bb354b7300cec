/*
 * Binds the HomeFragment's title, list and three clickable header views to its fields, and sends
 * clicks on those three views to the fragment's onClick. The constructor first lets the base
 * binding run, then looks up each view by id as a required view and casts it to the field's type.
 * For each clickable view it also keeps the raw view in a private field so unbind can detach its
 * listener later. unbind runs the base unbind, clears the fragment's fields, then removes the
 * three listeners and drops the kept views.
 */
package cn.calbevik.mlfbnetplatform.modular.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {

    /**
     * Raw views held only so unbind can clear their click listeners; each is set in the
     * constructor and nulled in unbind.
     */
    private View tvLeftView;
    private View rightMsgIvView;
    private View rightMsgLayoutView;

    public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
        View view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
        tvLeftView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The variable view is reused for each clickable view, so each must be stored in its own
        // field before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.menu_right_img, "field 'rightMsgIv' and method 'onClick'");
        target.rightMsgIv = finder.castView(view, R.id.menu_right_img, "field 'rightMsgIv'", ImageView.class);
        rightMsgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_right_layout, "field 'rightMsgLayout' and method 'onClick'");
        target.rightMsgLayout = finder.castView(view, R.id.menu_right_layout, "field 'rightMsgLayout'", LinearLayout.class);
        rightMsgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = (HomeFragment) this.target;

        super.unbind();

        target.title_titleTv = null;
        target.tv_left = null;
        target.rightMsgIv = null;
        target.rightMsgLayout = null;
        target.rv_news_list = null;

        // Clearing the listeners releases the anonymous listener objects, each of which holds the
        // fragment as target.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        rightMsgIvView.setOnClickListener(null);
        rightMsgIvView = null;
        rightMsgLayoutView.setOnClickListener(null);
        rightMsgLayoutView = null;
    }
}
