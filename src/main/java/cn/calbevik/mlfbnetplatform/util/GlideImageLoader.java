/*
 * Supplies NineGridView with image display. URLs starting with "http", which also covers "https",
 * load over the network with a default placeholder. Any other string is treated as a stored local
 * image.
 */
package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.calbevik.mlfbnetplatform.R;

import com.lzy.ninegrid.NineGridView;

public class GlideImageLoader implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        if(url.startsWith("http") ) {
            ImageLoader.loadFitCenter(context, url, imageView,R.drawable.default_head_rect);
        }else{
            ImageLoader.loadStoredImg(url,imageView);
        }

    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Always returns null, so the grid is never handed a cached bitmap.
        return null;
    }
}
