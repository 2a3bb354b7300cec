/*
 * setLabels rebuilds the children as styled TextView chips; each chip's listeners capture its text
 * and list index and forward to the current listener fields. onMeasure and onLayout apply the same
 * wrapping rule, with mSpace as both the gap between chips and the gap between rows, so the
 * laid-out chips fit the measured size.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Labels as chips that flow left to right and wrap onto new lines. Each chip reports taps and
 * long presses with its text and its position in the list given to setLabels.
 */
public class MyLableView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(View label, String text, int position);
    }

    public interface OnLabelLongClickListener {
        void OnLabelLongClick(View label, String text, int position);
    }

    private OnLabelClickListener mLabelClickListener;
    private OnLabelLongClickListener mLabelLongClickListener;
    /**
     * One spacing of 8 dp, used both between chips on a line and between lines.
     */
    private final int mSpace;

    public MyLableView(Context context) {
        this(context, null);
    }

    public MyLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(8);
    }

    /**
     * Replaces all chips with one per text, in list order.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        // A null list throws NullPointerException here; an empty list just leaves no chips.
        for (int i = 0; i < labels.size(); i++) {
            addView(newLabel(labels.get(i), i));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelLongClickListener(OnLabelLongClickListener listener) {
        mLabelLongClickListener = listener;
    }

    private TextView newLabel(final String text, final int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#666666"));
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        // The border width is 1 pixel, not 1 dp.
        background.setStroke(1, Color.parseColor("#cccccc"));
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLabelClickListener != null) {
                    mLabelClickListener.onLabelClick(v, text, position);
                }
            }
        });
        label.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLabelLongClickListener != null) {
                    mLabelLongClickListener.OnLabelLongClick(v, text, position);
                    // The long press is consumed only when a listener is set; otherwise false
                    // leaves it unconsumed.
                    return true;
                }
                return false;
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for chips inside the padding. If the spec size is 0, every chip after
        // the first wraps, so each chip sits on its own line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line wraps only when it already holds a chip, so a chip wider than maxWidth still
            // gets a line of its own.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth includes a trailing gap, which is removed for width. For example, with
            // maxWidth 300, chips 120 wide and a gap of 16, the second chip makes 272 and the
            // third wraps; width becomes 256.
            lineWidth += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth - mSpace);
        }
        // The last line's height is added without a gap after it.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates; x counts from the left padding, matching
        // lineWidth in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            // Chips sit at the top of their row, so a shorter chip is not centred against a taller
            // one.
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        // The cast truncates: 8 dp at density 2.75 is 22 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
