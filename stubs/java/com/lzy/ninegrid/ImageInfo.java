// Stand-in for NineGridView (com.lzy.ninegrid, not available here): only the members this app calls.
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of a {@link NineGridView}: the small image shown in the grid and the big one shown in the preview. */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
