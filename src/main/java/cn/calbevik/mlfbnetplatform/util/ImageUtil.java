package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers: loading server images into views (scaled by the image service), bitmap sizing
 * for WeChat shares, and a few drawing helpers.
 */
public class ImageUtil {

    /**
     * The address of a stored image scaled by the image service. The size text is
     * "width x height x quality", e.g. "150x150x85"; a null or malformed size leaves the address
     * unchanged.
     */
    public static String getResizeImg(String url, String size) {
        if (StringUtils.isNull(url) || StringUtils.isNull(size)) {
            return url;
        }
        String[] parts = size.split("x");
        if (parts.length != 3) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,w_" + parts[0]
                + ",h_" + parts[1] + "/quality,q_" + parts[2];
    }

    /**
     * Loads the image at the given size into the view; placeholder shows while loading and when
     * there is no image.
     */
    public static void setImg(Context context, ImageView imageView, String url, int placeholder, String size) {
        Glide.with(context.getApplicationContext())
                .load(getResizeImg(url, size))
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Like setImg, with the corners rounded by radius dp.
     */
    public static void setRoundImg(final Context context, ImageView imageView, String url, int placeholder, String size, float radius) {
        final float radiusPx = DisplayUtil.dip2px(context, radius);
        Glide.with(context.getApplicationContext())
                .load(getResizeImg(url, size))
                .asBitmap()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(radiusPx);
                        view.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Sets a drawable's colour saturation: 0 grey, 50 its own colours.
     */
    public static void setImage(Drawable drawable, int saturation) {
        if (drawable == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / 50f);
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The bitmap scaled to the given size.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * JPEG bytes of the bitmap no larger than maxKb kilobytes (WeChat refuses larger thumbnails):
     * the quality is lowered first, then the bitmap is halved until it fits.
     */
    public static byte[] bitmapToByte(Bitmap bitmap, double maxKb) {
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() / 1024.0 > maxKb && quality > 10) {
                out.reset();
                quality -= 10;
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (out.size() / 1024.0 <= maxKb || current.getWidth() <= 1 || current.getHeight() <= 1) {
                return out.toByteArray();
            }
            current = zoomImage(current, current.getWidth() / 2, current.getHeight() / 2);
        }
    }

    /**
     * A copy of the bitmap with the text drawn at its centre, size in dp.
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(DisplayUtil.dip2px(context, size));
        String str = text == null ? "" : text;
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        Canvas canvas = new Canvas(result);
        canvas.drawText(str, (result.getWidth() - bounds.width()) / 2f,
                (result.getHeight() + bounds.height()) / 2f, paint);
        return result;
    }
}
