/*
 * Each public method wraps one WeChat media object in a WXMediaMessage, adds a title, description
 * or thumbnail where it has one, and passes it to send. send stops with a toast when there is no
 * API or WeChat is not installed. Otherwise it builds a SendMessageToWX.Req whose scene is the
 * caller's flag.
 */
package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares an image, a web link or a text to WeChat through the app's IWXAPI. flag is the WeChat
 * scene: 0 a chat, 1 the moments, 2 the favourites.
 */
public class WeixinUtil {

    /**
     * WeChat's limit for a thumbnail, in kilobytes.
     */
    private static final int THUMB_MAX_KB = 32;
    /**
     * The thumbnail is THUMB_SIZE pixels wide; its height follows from the image.
     */
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.context = context;
        this.api = api;
    }

    public void sendImg(int flag, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // This keeps the image's aspect ratio: a 600x400 bitmap gives 150*400/600 = 100. Both
        // Math.max calls guard against a zero width and a height rounding down to 0.
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        msg.thumbData = ImageUtil.bitmapToByte(ImageUtil.zoomImage(bitmap, THUMB_SIZE, thumbHeight), THUMB_MAX_KB);
        send(flag, "img", msg);
    }

    /**
     * A web link with title, description and a thumbnail (may be null).
     */
    public void sendReq(int flag, String title, String description, String url, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The link's thumbnail is not scaled here; it only goes through bitmapToByte with the
            // same 32 kB limit.
            msg.thumbData = ImageUtil.bitmapToByte(thumb, THUMB_MAX_KB);
        }
        send(flag, "webpage", msg);
    }

    public void sendContent(int flag, String content) {
        WXTextObject text = new WXTextObject();
        text.text = content;
        WXMediaMessage msg = new WXMediaMessage(text);
        // The text is used both as the message body and as its description.
        msg.description = content;
        send(flag, "text", msg);
    }

    private void send(int flag, String type, WXMediaMessage msg) {
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current milliseconds, for example "img" plus
        // the clock value.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // flag is passed through unchecked as the WeChat scene.
        req.scene = flag;
        api.sendReq(req);
    }
}
