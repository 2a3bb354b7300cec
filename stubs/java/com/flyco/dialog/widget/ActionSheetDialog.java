// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.utils.CornerUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** A sheet at the bottom of the screen: a title, the items, and a cancel button below them. */
public class ActionSheetDialog extends BaseListDialog<ActionSheetDialog> {

    /**
     * The animateView argument is ignored by all three constructors, whereas FlycoDialog animates
     * that view while the sheet shows.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, Arrays.asList(items));
    }

    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        super(context, names(items));
    }

    public ActionSheetDialog(Context context, BaseAdapter adapter, View animateView) {
        super(context, adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        root.setPadding(margin, margin, margin, margin);
        root.addView(createCard());
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setMinHeight(dp(48));
        cancel.setTextColor(mItemTextColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
        float r = dp(mCornerRadius);
        cancel.setBackground(CornerUtils.cornerDrawable(Color.WHITE, new float[]{r, r, r, r, r, r, r, r}));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        root.addView(cancel, params);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
