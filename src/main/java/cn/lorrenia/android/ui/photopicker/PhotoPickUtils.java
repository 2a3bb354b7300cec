package cn.lorrenia.android.ui.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks photos through the phone's own picker and hands back their file paths. The result arrives
 * in the activity's onActivityResult under request code 233 (a pick) or 666 (a preview), which
 * passes it on to onActivityResult here.
 */
public class PhotoPickUtils {

    private static final int REQUEST_PICK = 233;
    private static final int REQUEST_PREVIEW = 666;

    /** Where picked content is copied to a file; set by startPick. */
    private static Context appContext;
    private static int maxCount = 1;

    public interface PickHandler {
        void onPickSuccess(ArrayList<String> photos);

        void onPreviewBack(ArrayList<String> photos);

        void onPickFail(String error);

        void onPickCancle();
    }

    /**
     * Opens the system picker for up to maxCount images. The system picker cannot show an earlier
     * selection, so selected is not shown again.
     */
    public static void startPick(Activity activity, ArrayList<String> selected, int maxCount) {
        appContext = activity.getApplicationContext();
        PhotoPickUtils.maxCount = maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Requests other than 233 and 666 are ignored. At most maxCount paths are handed back. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, PickHandler handler) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_PREVIEW) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onPickCancle();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> photos = new ArrayList<>();
        try {
            for (int i = 0; i < uris.size() && photos.size() < maxCount; i++) {
                photos.add(toPath(uris.get(i), i));
            }
        } catch (IOException e) {
            handler.onPickFail(e.getMessage());
            return;
        }
        if (photos.isEmpty()) {
            handler.onPickFail("no photo picked");
        } else if (requestCode == REQUEST_PICK) {
            handler.onPickSuccess(photos);
        } else {
            handler.onPreviewBack(photos);
        }
    }

    /** A file URI gives its path; other content is copied to a file in the cache directory. */
    private static String toPath(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(appContext.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try {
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
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }
}
