/*
 * A Dialog in the MyDialog style. Its setters only store texts and button callbacks, and onCreate
 * applies them. onCreate inflates mlf_dialog, finds the four text views, copies in any texts that
 * were set, and attaches click handlers to the yes and no views. Touching outside the dialog does
 * not close it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;

/**
 * Confirm dialog with a title, a message and a yes and a no button. Set the texts and listeners
 * before the first show, because onCreate reads them once. Neither button closes the dialog: that
 * is up to the listener.
 */
public class mlfDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private TextView yesTv;
    private TextView noTv;

    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public mlfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * This overloads Dialog.setTitle with a String. It only stores the text for initData and never
     * calls the framework's title setter.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    /**
     * The label and the callback are set together, and either one may be null.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        this.yesStr = str;
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        this.noStr = str;
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mlf_dialog);
        setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent use the views it finds.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        titleTv = findViewById(R.id.mlf_dialog_title);
        messageTv = findViewById(R.id.mlf_dialog_message);
        yesTv = findViewById(R.id.mlf_dialog_yes);
        noTv = findViewById(R.id.mlf_dialog_no);
    }

    private void initData() {
        // A null text keeps the layout's default.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yesTv.setText(yesStr);
        }
        if (noStr != null) {
            noTv.setText(noStr);
        }
    }

    private void initEvent() {
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after show is still
                // used. When it is null, the click does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }
}
