/*
 * Each cell is a FrameLayout built in code, 80 dp high. Its child 0 is the picture and child 1 the
 * delete mark, and getView finds both again by those indexes on a recycled cell, so the order of
 * the two addView calls must stay. The delete mark hands the row position to the activity, so
 * positions must match the list the activity owns.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss.storeRecordActivity;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.List;

/**
 * Grid cells of the store-record pictures: the picture with a delete mark in its corner. The
 * context must be the storeRecordActivity, which asks before deleting. The list is the screen's
 * own, refilled in place and followed by notifyDataSetChanged.
 */
public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImageItem> mData;

    public ImageAdapter(Context context, List<ImageItem> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list must be non-null when the adapter is created.
        return mData.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(mContext);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80)));
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(mContext);
            delete.setImageResource(R.drawable.ic_target_del);
            cell.addView(delete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.RIGHT));
        }
        ImageItem item = mData.get(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        // A non-zero drawable id wins. With imageRes 0 the picture comes from imageUrl through
        // ImageLoader instead.
        if (item.imageRes != 0) {
            image.setImageResource(item.imageRes);
        } else {
            ImageLoader.loadFit(mContext, item.imageUrl, image, R.drawable.default_head_rect);
        }
        // A new listener is set on every bind, so a recycled cell never keeps the position of the
        // item it showed before.
        cell.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((storeRecordActivity) mContext).deleteImage(position);
            }
        });
        return cell;
    }

    /**
     * Converts dp to pixels by the screen density and truncates. At density 1.5, dp(22) is 33 px;
     * at 2.75 it is 60.5 and becomes 60.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
