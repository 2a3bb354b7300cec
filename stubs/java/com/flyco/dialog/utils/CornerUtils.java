// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Backgrounds with rounded corners for dialog list items. */
public class CornerUtils {

    /** A filled shape with the given corner radii (top-left, top-right, bottom-right, bottom-left). */
    public static GradientDrawable cornerDrawable(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    private static Drawable selector(int normalColor, int pressColor, float[] radii) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radii));
        selector.addState(new int[]{}, cornerDrawable(normalColor, radii));
        return selector;
    }

    /** Item background below a title: only the last item rounds its bottom corners. */
    public static Drawable listItemSelector(float radius, int normalColor, int pressColor, boolean isLastItem) {
        float r = isLastItem ? radius : 0;
        return selector(normalColor, pressColor, new float[]{0, 0, 0, 0, r, r, r, r});
    }

    /** Item background without a title: the first item rounds its top, the last its bottom. */
    public static Drawable listItemSelector(float radius, int normalColor, int pressColor, int itemTotalSize,
                                            int itemPosition) {
        float top = itemPosition == 0 ? radius : 0;
        float bottom = itemPosition == itemTotalSize - 1 ? radius : 0;
        return selector(normalColor, pressColor, new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
    }
}
