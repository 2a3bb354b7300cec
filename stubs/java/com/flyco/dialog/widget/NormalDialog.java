// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;

/** A centred dialog with a title, a message and two buttons, "取消" (left) and "确定" (right). */
public class NormalDialog extends Dialog {

    private static final String[] BUTTONS = {"取消", "确定"};

    private String mTitle = "温馨提示";
    private boolean mTitleShow = true;
    private String mContent = "";
    private final OnBtnClickL[] mListeners = new OnBtnClickL[BUTTONS.length];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    /** Listeners of the buttons from left to right; a button without one just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < mListeners.length; i++) {
            mListeners[i] = i < listeners.length ? listeners[i] : null;
        }
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float r = dp(5);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, new float[]{r, r, r, r, r, r, r, r}));
        int padding = dp(15);
        if (mTitleShow) {
            TextView title = new TextView(getContext());
            title.setText(mTitle);
            title.setTextColor(Color.parseColor("#61AEDC"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            title.setPadding(padding, padding, padding, 0);
            root.addView(title);
        }
        TextView content = new TextView(getContext());
        content.setText(mContent);
        content.setTextColor(Color.parseColor("#383838"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(getContext());
        for (int i = 0; i < BUTTONS.length; i++) {
            final int index = i;
            // Buttons here get no pressed background and no dividers, whereas FlycoDialog's
            // two-button dialog shades a pressed button and draws lines between the buttons.
            TextView button = new TextView(getContext());
            button.setText(BUTTONS[i]);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(dp(45));
            button.setTextColor(Color.parseColor("#8a000000"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
