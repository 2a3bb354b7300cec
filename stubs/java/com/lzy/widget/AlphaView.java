// Stand-in for the AlphaView of lzy's widget library (com.lzy.widget, not available here): only the members this app calls.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A bottom-tab icon whose highlight fades in with setIconAlpha: 0 draws it dimmed, 1 fully
 * opaque. The icon is the view's android:src.
 */
public class AlphaView extends AppCompatImageView {

    private static final float DIMMED = 0.4f;

    public AlphaView(Context context) {
        this(context, null);
    }

    public AlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconAlpha(0);
    }

    /** 0 (not selected) to 1 (selected). */
    public void setIconAlpha(float alpha) {
        setAlpha(DIMMED + (1 - DIMMED) * alpha);
        setSelected(alpha >= 1);
    }
}
