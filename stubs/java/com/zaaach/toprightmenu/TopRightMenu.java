// Stand-in for TopRightMenu (com.zaaach.toprightmenu, not available here): only the members this app calls.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu in a popup window below a view. A click on an entry closes the menu and
 * reports the entry's position.
 */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity mActivity;
    private final PopupWindow mPopup;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private boolean mShowIcon = true;
    private boolean mDimBackground = true;
    private boolean mNeedAnimationStyle = true;
    private int mAnimationStyle;
    private OnMenuItemClickListener mListener;

    public TopRightMenu(Activity activity) {
        mActivity = activity;
        mPopup = new PopupWindow(activity);
        mPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /** In pixels. */
    public TopRightMenu setHeight(int height) {
        mPopup.setHeight(height);
        return this;
    }

    /** In pixels. */
    public TopRightMenu setWidth(int width) {
        mPopup.setWidth(width);
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        mDimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        mNeedAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> items) {
        mMenuItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mMenuItems.size(); i++) {
            final int position = i;
            MenuItem item = mMenuItems.get(i);
            TextView entry = new TextView(mActivity);
            entry.setText(item.getText());
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            entry.setTextColor(Color.parseColor("#333333"));
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setMinHeight((int) (44 * density));
            entry.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            if (mShowIcon && item.getIcon() != 0) {
                entry.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                entry.setCompoundDrawablePadding((int) (8 * density));
            }
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    if (mListener != null) {
                        mListener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(entry);
        }
        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(list);
        mPopup.setContentView(scroll);
        if (mNeedAnimationStyle && mAnimationStyle != 0) {
            mPopup.setAnimationStyle(mAnimationStyle);
        }
        if (mDimBackground) {
            setBackgroundAlpha(0.75f);
        }
        mPopup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }
}
