package cn.lorrenia.android.ui.photograph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one photo from the phone's own gallery. The picked image comes back to the activity's
 * onActivityResult as the result intent's data URI; uri2filePath turns it into a file path.
 */
public class PhotoSelUtil {

    /** Request code of the gallery pick; clear of the codes BaseActivity and UCrop use. */
    private static final int REQUEST_GALLERY = 3;

    /** How the photo is got; 3 is the gallery, the only kind this app asks for. */
    private int getType = 3;
    private Context context;

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void goPhotoPick(Activity activity) {
        context = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * A file URI gives its path; other content is copied to a file in the cache directory. Null
     * when the content cannot be read.
     */
    public String uri2filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                return file.getAbsolutePath();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
