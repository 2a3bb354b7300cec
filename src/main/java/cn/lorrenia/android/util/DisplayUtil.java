/*
 * Reads display density and pixel sizes from the context's current display metrics.
 */
package cn.lorrenia.android.util;

import android.content.Context;

/**
 * Screen sizes in pixels and dp conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 3 dp at density 1.5
        // gives 4.5 + 0.5, so 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
