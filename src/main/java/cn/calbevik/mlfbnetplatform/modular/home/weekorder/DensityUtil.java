package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Context;

/**
 * dp to pixels for the chart legend margins.
 */
public class DensityUtil {

    /**
     * Rounded to the nearest pixel, e.g. 10dp at density 1.5 gives 15.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
