/*
 * Shows a single image from the launching intent in ivPreview. The intent extra "type" picks the
 * source: 0, also the default when the extra is missing, treats "source" as a URL that
 * PreviewImageLoader downloads in its background step; any other value treats it as a content URI,
 * decoded directly in onCreate. Every failure is printed and the image view stays empty.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lorrenia.android.net.imgcache.AsyncTask;
import cn.calbevik.mlfbnetplatform.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_store);

        ImageView ivPreview = findViewById(R.id.ivPreview);

        int type = getIntent().getIntExtra("type", 0);
        String picUrl = getIntent().getStringExtra("source");

        if (type == 0) {
            new PreviewImageLoader(picUrl, ivPreview).execute();
        } else {

            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                // A null or unreadable source throws here and lands in the catch, so no bitmap is
                // set.
                inputStream = getContentResolver().openInputStream(Uri.parse(picUrl));
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null) {
                    inputStream.close();
                }
                // decodeStream returns null for data it cannot decode, so the view may be given a
                // null bitmap and show nothing.
                ivPreview.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Static nested class, so the task holds no implicit reference to the activity; it downloads
     * in doInBackground and hands the bitmap to onPostExecute.
     */
    private static class PreviewImageLoader extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Held weakly so a pending download does not keep the view alive once the activity is
         * gone.
         */
        private WeakReference<ImageView> imageViewReference;
        private String url;

        PreviewImageLoader(String url, ImageView imageView) {
            this.url = url;
            this.imageViewReference = new WeakReference<>(imageView);
        }


        @Override
        protected Bitmap doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream in = conn.getInputStream();
                try {
                    // The inner finally closes the response stream whether decoding returns or
                    // throws, before the outer finally disconnects.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A null result tells onPostExecute to leave the view untouched.
                return null;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The view may already have been collected if the activity closed during the download.
            ImageView imageView = imageViewReference.get();
            if (imageView != null) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
