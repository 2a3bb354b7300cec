/*
 * Shows a CommonWebView that fills fl_container and loads the url passed in the arguments. The
 * view is built in initViews and the page is loaded in initDatas, so the view exists before the
 * load. onDestroyView removes the view and destroys it.
 */
package cn.calbevik.mlfbnetplatform.modular;

import android.widget.FrameLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.widget.CommonWebView;

/**
 * The fragment form of WebViewActivity: a CommonWebView in fl_container loading the "url"
 * argument.
 */
public class WebViewFragment extends BaseFragment {

    FrameLayout fl_container;

    private CommonWebView mWebView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_me_main;
    }

    @Override
    protected void initViews() {
        mWebView = new CommonWebView(mContext);
        // The web view is added in code rather than from the layout, and it fills the container in
        // both directions.
        fl_container.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initDatas() {
        // Without arguments or a url the view stays blank.
        if (getArguments() != null && getArguments().getString("url") != null) {
            // Cookies are updated before loadUrl is called, not after it.
            mWebView.updateCookie();
            mWebView.loadUrl(getArguments().getString("url"));
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void onDestroyView() {
        // The view is detached from the container before destroy. The field is then nulled, so a
        // later call skips this block.
        if (mWebView != null) {
            fl_container.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
