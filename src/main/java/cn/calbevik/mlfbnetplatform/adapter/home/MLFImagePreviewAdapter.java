/*
 * Pages through a list of ImageInfo entries as zoomable PhotoView pages inside a ViewPager. Each
 * page shows a cached bitmap at once, then asks the NineGridView image loader for the large image.
 * Tapping a photo closes the hosting preview activity with its animation. A long press opens a
 * confirm dialog that saves the image to the gallery. The save prefers a cached large or thumbnail
 * bitmap and otherwise falls back to the visible part of the PhotoView; it writes a JPEG through
 * MediaStore on Android Q and later, or into a DCIM subfolder followed by a media scan on earlier
 * versions.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.R;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MLFImagePreviewAdapter extends PagerAdapter implements
        PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Backing list; its size is the page count and each position maps to one entry, so changes to
     * it must be followed by notifyDataSetChanged on the pager adapter.
     */
    private List<ImageInfo> imageInfo;
    /**
     * Used for inflation, dialogs, permission requests and toasts; onPhotoTap casts it to
     * MLFImagePreviewActivity, so it must be that activity.
     */
    private Context context;
    /**
     * Page view last reported by setPrimaryItem; it is null until the pager has made a page
     * primary.
     */
    private View currentView;

    public MLFImagePreviewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page itself as the key object, so a page matches
        // only itself.
        return view == o;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this each time the shown page settles, so currentView tracks the page on
        // screen.
        currentView = (View) object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    public ImageView getPrimaryImageView() {
        // Throws NullPointerException if called before any page has become primary, because
        // currentView is still null then.
        return (ImageView) currentView.findViewById(R.id.pv);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because a pager adds its pages itself, which addView below does
        // before returning.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        ProgressBar pb = itemView.findViewById(R.id.pb);
        PhotoView imageView = itemView.findViewById(R.id.pv);
        ImageInfo info = imageInfo.get(position);
        imageView.setOnPhotoTapListener(this);
        // Shows a cached bitmap or a placeholder first, so the page is not blank while the loader
        // fetches bigImageUrl over it.
        showExcessPic(info, imageView);
        NineGridView.getImageLoader().onDisplayImage(itemView.getContext(), imageView, info.bigImageUrl);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder build = new AlertDialog.Builder(context);
                build.setTitle("提示");
                build.setMessage("是否下载图片？");
                build.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                build.setNegativeButton("下载",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                try {
                                    // The visible rectangle is captured when Download is pressed,
                                    // and it is saved only when neither URL has a cached bitmap.
                                    loadImageWithLongClick(info, imageView.getVisibleRectangleBitmap());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                // Not cancelable, so the dialog closes only through one of its two buttons.
                build.setCancelable(false);
                build.show();
                // Returning true consumes the long press, so no other long-click handling runs.
                return true;
            }
        });
        container.addView(itemView);
        return itemView;
    }

    private void showExcessPic(ImageInfo info, PhotoView imageView) {
        // Tries the large image first, then the thumbnail; when neither is cached, the default
        // drawable stands in.
        Bitmap bm = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (bm == null) {
            bm = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }
        if (bm == null) {
            imageView.setImageResource(R.drawable.ic_default_image);
        } else {
            imageView.setImageBitmap(bm);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPhotoTap(View view, float v, float v1) {
        ((MLFImagePreviewActivity) context).finishActivityAnim();
    }

    public void loadImageWithLongClick(final ImageInfo info, final Bitmap imageBitmap) throws IOException {
        // Chooses the bitmap to save with the same large-then-thumbnail cache lookup as
        // showExcessPic.
        Bitmap bm = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (bm == null) {
            bm = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }

        if (bm == null) {
            // Only the path that saves the on-screen bitmap checks the storage permission; when it
            // is not yet granted, the save runs in the callback after the user grants it.
            if (!XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                XXPermissions.with(context)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (saveBitmapToAlbum(context, imageBitmap)) {
                                    showToast("图片下载成功!");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // doNotAskAgain means the system will not show the prompt again,
                                // so the user is sent to the app's permission settings page
                                // instead.
                                if (doNotAskAgain) {
                                    showToast("被永久拒绝授权，请手动授予文件读取权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions);
                                } else {
                                    showToast("获取文件读取权限失败");
                                }
                            }
                        });
            } else {
                if (saveBitmapToAlbum(context, imageBitmap)) {
                    showToast("图片下载成功!");
                }
            }
        } else {
            // A copy is saved so that the recycle done by the pre-Q save acts on the copy and not
            // on the bitmap held in the loader's cache.
            if (saveBitmapToAlbum(context, bm.copy(Bitmap.Config.ARGB_8888, false))) {
                showToast("图片下载成功!");
            }
        }

    }

    /**
     * 将 bitmap 保存到相册
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // A null bitmap returns false without touching storage.
        if (bitmap == null) {
            return false;
        }

        // Scoped storage began with Q, so from Q on the image goes through MediaStore instead of a
        // direct file path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(context, bitmap);
        } else {
            return saveBitmapToAlbumAfterQ(context, bitmap);
        }

    }

    /**
     * Q 版本及以后将 bitmap 保存到相册
     */
    private static boolean saveBitmapToAlbumAfterQ(Context context, Bitmap bitmap) {
        // Uses the external images collection when external storage is mounted, and the internal
        // one otherwise.
        Uri saveUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = getImageContentValues(context);
        // insert returns null when the provider refuses the row; nothing has been written then, so
        // false is returned.
        Uri item = context.getContentResolver().insert(saveUri, values);
        if (item == null) {
            return false;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(item);
            // Writes a JPEG at quality 50 into the still-pending row.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            values.clear();
            // Clearing IS_PENDING, which was set to 1 at insert, makes the finished image visible
            // to other apps.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(item, values, null, null);
        } catch (Exception e) {
            // Removes the half-written row so no empty pending entry stays in the gallery.
            context.getContentResolver().delete(item, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Q以前版本将 bitmap 保存到相册
     */
    private static boolean saveBitmapToAlbumBeforeQ(Context context, Bitmap bitmap) {
        //保存图片后通知媒体库扫描
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Example: package a.b saving at time 1700000000000 gives DCIM/a.b/1700000000000.jpg; the
        // name differs for saves made in different milliseconds.
        File currentFile = new File(appDir, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");

        OutputStream os = null;
        boolean isSaveSuccess = false;
        try {
            if (!currentFile.exists()) {
                // mkdirs creates DCIM/<package> on first use, and createNewFile makes the empty
                // target that the stream then fills.
                currentFile.getParentFile().mkdirs();
                currentFile.createNewFile();
            }

            os = new BufferedOutputStream(new FileOutputStream(currentFile));
            isSaveSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);

            // The bitmap is recycled after writing, so callers must not draw it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            isSaveSuccess = false;
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Asks the media scanner to index the new file so it shows in the gallery; the scan result
        // callback is ignored.
        MediaScannerConnection.scanFile(context,
                new String[]{currentFile.getAbsolutePath()},
                new String[]{"image/*"},
                (path, uri) -> {
                    // do nothing
                });
        return isSaveSuccess;
    }

    /**
     * 设置图片属性
     */
    public static ContentValues getImageContentValues(Context context) {
        // Named by the current milliseconds with a .jpg suffix, to match the JPEG that
        // saveBitmapToAlbumAfterQ writes.
        String fileName = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Places the file under DCIM/<package>, the same folder that the pre-Q path writes to.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());

        // Marks the row pending so it stays hidden until saveBitmapToAlbumAfterQ clears the flag
        // after writing.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    private void showToast(String msg) {
        // Builds a new ToastUtil for each message using the adapter's context.
        ToastUtil toastUtil = new ToastUtil(context);
        toastUtil.showToast(msg);
    }
}
