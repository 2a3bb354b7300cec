package cn.calbevik.mlfbnetplatform.adapter.home;

/**
 * One picture of the store-record grid: a drawable (0 for none), the picture's address and the
 * server id of the picture record, which deleting it needs.
 */
public class ImageItem {

    public int imageRes;
    public String imageUrl;
    public String imageID;

    public ImageItem(int imageRes, String imageUrl, String imageID) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.imageID = imageID;
    }
}
