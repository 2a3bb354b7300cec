package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calbevik.mlfbnetplatform.R;

/**
 * Placeholder shown over a list while it has no content: a spinner while loading, "暂无数据" when the
 * list is empty, a tappable network-error line that calls the retry listener, or nothing. The
 * screens switch it with setEmptyStatus (1 loading, 2 network error, 3 no data, 1001 hidden) and
 * hide().
 */
public class EmptyLayout extends FrameLayout {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_NET = 2;
    public static final int STATUS_NO_DATA = 3;
    public static final int STATUS_HIDE = 1001;

    ProgressBar mEmptyLoading;
    TextView mTvEmptyMessage;

    private OnRetryListener mOnRetryListener;
    private int mEmptyStatus = STATUS_LOADING;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_empty_loading, this);
        ButterKnife.bind(this);
        switchEmptyView();
    }

    public void hide() {
        setEmptyStatus(STATUS_HIDE);
    }

    public void setEmptyStatus(int emptyStatus) {
        mEmptyStatus = emptyStatus;
        switchEmptyView();
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.mOnRetryListener = retryListener;
    }

    /**
     * Bound to the message line: only the network-error state retries.
     */
    void onClick() {
        if (mEmptyStatus == STATUS_NO_NET && mOnRetryListener != null) {
            mOnRetryListener.onRetry();
        }
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(VISIBLE);
                mTvEmptyMessage.setVisibility(GONE);
                break;
            case STATUS_NO_NET:
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mTvEmptyMessage.setVisibility(VISIBLE);
                mTvEmptyMessage.setText("网络异常，点击重试");
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mTvEmptyMessage.setVisibility(VISIBLE);
                mTvEmptyMessage.setText("暂无数据");
                break;
            case STATUS_HIDE:
                setVisibility(GONE);
                break;
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
