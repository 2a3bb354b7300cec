package cn.lorrenia.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for one context. One Toast is reused, so a new message replaces the one on screen.
 */
public class ToastUtil {

    private final Context context;
    private Toast toast;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
