// Stand-in for EasyDialog (com.michael.easydialog, not available here): only the members this app calls.
package com.michael.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup that shows a layout next to a point on the screen: above it (GRAVITY_TOP), below it
 * (GRAVITY_BOTTOM), left or right of it. The point is given directly or is the matching edge of an
 * attached view. The popup covers the screen with the outside colour, keeps the margins from the
 * screen's left and right edges, and closes on a touch outside the layout when asked to. The
 * show and dismiss animations are accepted and not played.
 */
public class EasyDialog {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_LEFT = 2;
    public static final int GRAVITY_RIGHT = 3;
    public static final int DIRECTION_X = 0;
    public static final int DIRECTION_Y = 1;

    private final Dialog mDialog;
    private final FrameLayout mRoot;
    private View mLayout;
    private int mBackgroundColor = Color.WHITE;
    private int[] mLocation = new int[2];
    private View mAttachedView;
    private int mGravity = GRAVITY_BOTTOM;
    private boolean mTouchOutsideDismiss = true;
    private boolean mMatchParent = true;
    private int mMarginLeft;
    private int mMarginRight;

    public EasyDialog(Context context) {
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mRoot = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeLayout();
            }
        };
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchOutsideDismiss && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return true;
            }
        });
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public EasyDialog setLayout(View layout) {
        ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }
        mLayout = layout;
        layout.setClickable(true);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    /** The point on the screen, as x and y. */
    public EasyDialog setLocation(int[] location) {
        mLocation = location;
        mAttachedView = null;
        return this;
    }

    /** The point is the attached view's edge on the side of the gravity, at the middle of that edge. */
    public EasyDialog setLocationByAttachedView(View attachedView) {
        mAttachedView = attachedView;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        mTouchOutsideDismiss = touchOutsideDismiss;
        mDialog.setCanceledOnTouchOutside(touchOutsideDismiss);
        return this;
    }

    /** True: the layout is as wide as the screen less the margins; false: as wide as its content. */
    public EasyDialog setMatchParent(boolean matchParent) {
        mMatchParent = matchParent;
        return this;
    }

    /** Distances in pixels the layout keeps from the screen's left and right edges. */
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        mMarginLeft = left;
        mMarginRight = right;
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog show() {
        if (mLayout != null && mLayout.getParent() == null) {
            mLayout.setBackgroundColor(mBackgroundColor);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mMatchParent
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mMarginLeft;
            params.rightMargin = mMarginRight;
            mRoot.addView(mLayout, params);
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Moves the layout next to the point, inside the margins. */
    private void placeLayout() {
        if (mLayout == null) {
            return;
        }
        int x = mLocation[0];
        int y = mLocation[1];
        if (mAttachedView != null) {
            int[] anchor = new int[2];
            mAttachedView.getLocationOnScreen(anchor);
            int w = mAttachedView.getWidth();
            int h = mAttachedView.getHeight();
            x = anchor[0] + (mGravity == GRAVITY_LEFT ? 0 : mGravity == GRAVITY_RIGHT ? w : w / 2);
            y = anchor[1] + (mGravity == GRAVITY_TOP ? 0 : mGravity == GRAVITY_BOTTOM ? h : h / 2);
        }
        int[] root = new int[2];
        mRoot.getLocationOnScreen(root);
        x -= root[0];
        y -= root[1];
        int w = mLayout.getWidth();
        int h = mLayout.getHeight();
        int left;
        int top;
        switch (mGravity) {
            case GRAVITY_TOP:
                left = x - w / 2;
                top = y - h;
                break;
            case GRAVITY_LEFT:
                left = x - w;
                top = y - h / 2;
                break;
            case GRAVITY_RIGHT:
                left = x;
                top = y - h / 2;
                break;
            default:
                left = x - w / 2;
                top = y;
                break;
        }
        left = Math.max(mMarginLeft, Math.min(left, mRoot.getWidth() - mMarginRight - w));
        top = Math.max(0, Math.min(top, mRoot.getHeight() - h));
        mLayout.layout(left, top, left + w, top + h);
    }
}
