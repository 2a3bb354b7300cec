/*
 * Pull-to-refresh works by changing the height of a TextView header through its layout params.
 * onTouchEvent keeps the last raw Y in mLastY; a move at the top of the list resizes the header by
 * the damped distance and consumes the event. On release, a header taller than mHeaderHeight
 * starts a refresh, and a shorter one collapses. mPullRefreshing blocks dragging and new refreshes
 * until stopRefresh resets the text and closes the header.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh: pulling the top of the list down past the header's height and
 * letting go calls onRefresh, and the header stays open until stopRefresh. With
 * setPullLoadEnable(true) a footer row asks for more and a tap on it calls onLoadMore.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Drag is damped so the header opens slower than the finger moves.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * 50dp in pixels: the height the header must exceed on release, and the height it is held at
     * during a refresh.
     */
    private final int mHeaderHeight;
    /**
     * -1 marks that there is no reference point; ACTION_DOWN sets it, and any action other than
     * down or move clears it.
     */
    private float mLastY = -1;
    private boolean mPullRefreshing;
    private boolean mPullLoadEnable;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setText("下拉刷新");
        // The new TextView has no layout params yet, so this first call creates them with height
        // 0; the header starts hidden.
        setHeaderHeight(0);
        // Not selectable, so the header row cannot be clicked or highlighted as a list item.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        // The footer is at least as tall as the refresh threshold.
        mFooterView.setMinHeight(mHeaderHeight);
        mFooterView.setText("查看更多");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListViewListener != null) {
                    mListViewListener.onLoadMore();
                }
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        // This guard keeps the footer from being added twice or removed when absent.
        if (enable == mPullLoadEnable) {
            return;
        }
        mPullLoadEnable = enable;
        if (enable) {
            addFooterView(mFooterView, null, false);
        } else {
            removeFooterView(mFooterView);
        }
    }

    /**
     * Opens the header and refreshes as if the list had been pulled.
     */
    public void autoRefresh() {
        // Scrolls to the first row so the opened header is in view.
        setSelection(0);
        startRefresh();
    }

    public void stopRefresh() {
        // Does nothing when no refresh is under way, so repeated calls are harmless.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // When no ACTION_DOWN set a reference, the first move only records its position,
                // so its delta is 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int headerHeight = mHeaderView.getLayoutParams().height;
                // A drag counts only at the top and outside a refresh, and when pulling down or
                // when the header is already open, so pushing up can shrink it again.
                if (!mPullRefreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
                    // A finger move of 90px opens the header by 90 / 1.8 = 50px. The int cast
                    // truncates, and max keeps the height from going below 0.
                    setHeaderHeight(Math.max(0, headerHeight + (int) (deltaY / OFFSET_RADIO)));
                    mHeaderView.setText(mHeaderView.getLayoutParams().height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned to its first row while the header changes; returning
                    // true stops the ListView from scrolling too.
                    setSelection(0);
                    return true;
                }
                break;
            // Every other action, up and cancel included, ends the gesture.
            default:
                mLastY = -1;
                if (!mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Strictly greater: a release at exactly the threshold collapses the header
                    // instead of refreshing.
                    if (mHeaderView.getLayoutParams().height > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setText("正在加载...");
        // The state and text are set before the callback, so an onRefresh that calls stopRefresh
        // at once still finds mPullRefreshing true and closes the header.
        setHeaderHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Only the constructor's first call finds no params; later calls reuse the same object.
        if (lp == null) {
            lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
    }
}
