/*
 * Watermark.show finds the activity's content root and looks for a layer it added earlier, using
 * the class object as the view tag. If none exists, it creates a full-size view. It then sets a
 * fresh WatermarkDrawable as that view's background and raises the view above its siblings. The
 * drawable repeats the text over a rotated canvas.
 */
package cn.calbevik.mlfbnetplatform.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrenia.android.util.DisplayUtil;

/**
 * Lays a faint, slanted, repeated text (who is looking) over an activity's whole content. The
 * layer takes no touches; showing again on the same activity replaces the text.
 */
public class Watermark {

    private static final Watermark INSTANCE = new Watermark();

    /**
     * Alpha byte 0x1A is 26 of 255, so the text is black at about 10% opacity.
     */
    private static final int TEXT_COLOR = 0x1A000000;
    private static final int TEXT_SIZE_DP = 16;
    private static final float ROTATION = -30f;

    public static Watermark getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String text) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The tag is compared with equals, so this returns the layer that an earlier show call
        // added to this same root.
        View layer = root.findViewWithTag(Watermark.class);
        if (layer == null) {
            layer = new View(activity);
            layer.setTag(Watermark.class);
            // MainHomeActivity.cleanWaterMark removes the layer by this id.
            layer.setId(100);
            layer.setClickable(false);
            layer.setFocusable(false);
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A new drawable on every call is how the text gets replaced; the size passed is
        // TEXT_SIZE_DP run through DisplayUtil.dip2px.
        layer.setBackground(new WatermarkDrawable(text, DisplayUtil.dip2px(activity, TEXT_SIZE_DP)));
        // This keeps the layer above any views added to the root after it was first shown.
        layer.bringToFront();
    }

    private static class WatermarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        WatermarkDrawable(String text, float textSize) {
            this.text = text == null ? "" : text;
            paint.setColor(TEXT_COLOR);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int width = bounds.width();
            int height = bounds.height();
            float textWidth = paint.measureText(text);
            // Nothing is drawn before layout gives the view a size, or when the text is empty,
            // because measureText of "" is 0.
            if (width <= 0 || height <= 0 || textWidth <= 0) {
                return;
            }
            // Columns are one text width plus three text sizes apart; rows are six text sizes
            // apart. For example, text 200 px wide at size 48 px gives stepX 344 and stepY 288.
            float stepX = textWidth + paint.getTextSize() * 3;
            float stepY = paint.getTextSize() * 6;
            // The rotation turns about the centre, so the grid covers a square as wide as the
            // diagonal to keep the corners filled. For example, 1080x1920 gives a diagonal of
            // 2202, so y runs from -141 to 2061 and x from -561 to 1641.
            int diagonal = (int) Math.sqrt(width * width + height * height);
            canvas.save();
            canvas.rotate(ROTATION, width / 2f, height / 2f);
            for (float y = (height - diagonal) / 2f; y < (height + diagonal) / 2f; y += stepY) {
                for (float x = (width - diagonal) / 2f; x < (width + diagonal) / 2f; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            // This restores the canvas state saved before the rotation, so later drawing on this
            // canvas is not rotated.
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the text is painted and the rest stays see-through, so the drawable reports
            // TRANSLUCENT.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
