package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads images into views; the placeholder shows while loading and when there is no image.
 */
public class ImageLoader {

    /**
     * Scaled to fit inside the view, centred.
     */
    public static void loadFitCenter(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fitCenter()
                .into(view);
    }

    /**
     * Scaled to fill the view, cropped.
     */
    public static void loadFit(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(view);
    }

    /**
     * An image file stored on the device, by its path.
     */
    public static void loadStoredImg(String path, ImageView view) {
        Glide.with(view.getContext().getApplicationContext())
                .load(new File(path))
                .fitCenter()
                .into(view);
    }
}
