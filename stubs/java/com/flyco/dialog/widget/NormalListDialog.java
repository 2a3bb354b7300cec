// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.BaseAdapter;

/** A centred dialog with a title above the rows of the given adapter. */
public class NormalListDialog extends BaseListDialog<NormalListDialog> {

    private float mWidthScale = 0.88f;

    public NormalListDialog(Context context, BaseAdapter adapter) {
        super(context, adapter);
        mTitleTextColor = Color.WHITE;
        mTitleBgColor = Color.parseColor("#303030");
    }

    public NormalListDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public NormalListDialog itemPressColor(int color) {
        mItemPressColor = color;
        return this;
    }

    /** Text colour of the built-in rows (rows of the caller's adapter draw themselves). */
    public NormalListDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /** Text size of the built-in rows (rows of the caller's adapter draw themselves). */
    public NormalListDialog itemTextSize(float size) {
        mItemTextSize = size;
        return this;
    }

    /** Corner radius in dp. */
    public NormalListDialog cornerRadius(float radius) {
        mCornerRadius = radius;
        return this;
    }

    /** Width as a share of the screen width. */
    public NormalListDialog widthScale(float scale) {
        mWidthScale = scale;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createCard());
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
