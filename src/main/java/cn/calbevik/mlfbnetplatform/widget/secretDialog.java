/*
 * Shows an agreement dialog whose body is a local HTML asset rendered in a WebView, with agree and
 * decline buttons. If the title equals the fixed agreement title, the agree button starts as a
 * countdown label and becomes the active "同意" button only when the timer finishes. Any other title
 * makes it active at once. Decline always dismisses and then notifies the shared listener. Agree
 * does both only when its text is "同意" and a listener is set.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.util.CountTimeUtils;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

public class secretDialog extends Dialog {

    public secretDialog(Context context) {
        super(context);
    }

    private View.OnClickListener mClickListener;
    private TextView tv_dialog_ok, tv_dialog_no;
    private Context context;
    private String strContent, title;
    private String btnName, no;
    private long examTime;

    /**
     * The title decides in initView between countdown and immediate agree behaviour.
     */
    public secretDialog(Context context, String strContent, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.strContent = strContent;
        this.title = title;
    }

    public secretDialog setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        return this;
    }


    public secretDialog setBtName(String btnName, String no) {
        this.btnName = btnName;
        this.no = no;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.secret_tip);
        // Countdown length in milliseconds: 30000 + 1000 = 31000. It is set before initView, which
        // may start the timer that reads it.
        examTime = 30000 + 1000;


        initView();
    }

    private void initView() {
        tv_dialog_ok = findViewById(R.id.tv_dialog_ok);
        tv_dialog_no = findViewById(R.id.tv_dialog_no);
        WebView view = findViewById(R.id.secret_webview);
        // JavaScript and content access are enabled for the page loaded from the app's assets
        // folder.
        view.getSettings().setAllowContentAccess(true);
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl("file:///android_asset/secret.html");

        // A custom agree label lasts only briefly. The else branch replaces it with "同意", or each
        // timer tick overwrites it with countdown text.
        if (!TextUtils.isEmpty(btnName)) {
            tv_dialog_ok.setText(btnName);
        }
        if (!TextUtils.isEmpty(no)) {
            tv_dialog_no.setText(no);
        }

        setCanceledOnTouchOutside(false);// 点击外部不关闭
        setCancelable(true);
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text equality with "同意" is the only unlock signal, so taps during the countdown
                // do nothing. Without a listener, agree never dismisses the dialog either.
                if (mClickListener != null && tv_dialog_ok.getText().equals("同意")) {
                    dismiss();
                    mClickListener.onClick(tv_dialog_ok);
                }

            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decline dismisses even when no listener is set.
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_dialog_no);
                }

            }
        });

        // A null title takes the else branch.
        if ("保密约定".equals(title)) {
            starTimer();
        } else {
            tv_dialog_ok.setText("同意");
            tv_dialog_ok.setTextColor(Color.parseColor("#ffffff"));
            // Same white-on-#fb435b styling, with a corner radius of 50 px, as the countdown's
            // onFinish, so both paths end with the same active button.
            GradientDrawable drawable1 = new GradientDrawable();
            drawable1.setColor(Color.parseColor("#fb435b"));
            // 设置圆角半径
            drawable1.setCornerRadius(50);
            tv_dialog_ok.setBackground(drawable1);

        }

    }


    /**
     * Starts a CountTimeUtils countdown over examTime. Each tick writes the remaining time,
     * formatted by TimeUtils, into the agree button. onFinish sets the "同意" text that opens the
     * click gate in initView.
     */
    protected void starTimer() {
        new CountTimeUtils(examTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_dialog_ok.setText(TimeUtils.getCountTimesByLong(millisUntilFinished));

            }

            @Override
            public void onFinish() {
                tv_dialog_ok.setText("同意");
                tv_dialog_ok.setTextColor(Color.parseColor("#ffffff"));
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setColor(Color.parseColor("#fb435b"));
                // 设置圆角半径
                drawable1.setCornerRadius(50);
                tv_dialog_ok.setBackground(drawable1);
            }
        }.start();
    }
}
