/*
 * Lays children out left to right and wraps to a new line when the next child and its start and
 * end margins would pass the measured width. onMeasure runs the wrapping pass to add up line
 * heights as its own height, and onLayout repeats the same pass to place each child, so the two
 * loops must stay in step. Each child is measured with unspecified specs, so it keeps its natural
 * size whatever this layout's width, and GONE children take no space. Padding is not used in
 * either pass.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

public class AutoItemLayout extends LinearLayout {

    public AutoItemLayout(Context context) {
        super(context);
    }

    public AutoItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * UNSPECIFIED in both directions yields the child's natural size, not one limited by this
     * layout; the child keeps these measured values.
     */
    private int getViewWidth(View view){
        final int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        final int height =View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        view.measure(width,height);
        return view.getMeasuredWidth();
    }

    private int getViewHeight(View view){
        final int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        final int height =View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        view.measure(width,height);
        return view.getMeasuredHeight();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the width used below as the wrap limit; only the height is
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sumHeight = 0;
        boolean autoNewline = true;
        final int count = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // With width 300 and children 120 wide with 10 margins on each side (140 each),
                // the first two fit (140, then 280) and the third (420) wraps. A child wider than
                // the whole layout still starts its own line.
                if(autoNewline && (lineWidth + lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd()) > getMeasuredWidth()){
                    sumHeight += lineHeight;
                    lineWidth = lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd();
                    // Math.max with 0 just starts the new line at this child's margin-box height.
                    lineHeight = Math.max(lp.topMargin + getViewHeight(child) + lp.bottomMargin, 0);
                }else{
                    lineHeight = Math.max(lp.topMargin + getViewHeight(child) + lp.bottomMargin, lineHeight);
                    lineWidth += (lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd());
                }
            }
        }
        // Adds the last, still-open line; with no visible children the height stays 0.
        if(lineHeight != 0){
            sumHeight += lineHeight;
        }
        setMeasuredDimension(getMeasuredWidth(),sumHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        final int count = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        // top edge of the current line
        int lineTop = 0;
        int childTop = 0;
        int childLeft = 0;
        int childRight = 0;
        int childBottom = 0;
        boolean autoNewline = true;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp =
                        (LayoutParams) child.getLayoutParams();

                // Same wrap test as onMeasure, so children land on the lines that were measured.
                if(autoNewline && (lineWidth + lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd()) > getMeasuredWidth()){
                    //换行
                    lineTop += lineHeight;
                    // A wrapped child starts one start margin in from the left edge, below the
                    // tallest child of the previous line.
                    childLeft = lp.getMarginStart();
                    childTop = lineTop + lp.topMargin;
                    childRight = lp.getMarginStart() + getViewWidth(child);
                    childBottom = lineTop + lp.topMargin + getViewHeight(child);
                    lineWidth = lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd();
                    lineHeight = Math.max(lp.topMargin + getViewHeight(child) + lp.bottomMargin, 0);
                }else {
                    // On the same line, the child follows the previous child's end margin.
                    childLeft = lineWidth + lp.getMarginStart();
                    childTop = lineTop + lp.topMargin;
                    childRight = lineWidth + lp.getMarginStart() + getViewWidth(child);
                    childBottom = lineTop + lp.topMargin + getViewHeight(child);
                    lineWidth += (lp.getMarginStart()+ getViewWidth(child) + lp.getMarginEnd());
                    lineHeight = Math.max(lp.topMargin + getViewHeight(child) + lp.bottomMargin, lineHeight);
                }

                // Positions are relative to this view; l, t, r and b are not used.
                child.layout(childLeft,childTop,childRight,childBottom);

            }
        }
    }
}
