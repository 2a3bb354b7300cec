// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

/** An image shared to WeCom. */
public class WWMediaImage extends WWBaseMessage {

    public Bitmap image;

    public WWMediaImage(Bitmap image) {
        this.image = image;
    }
}
