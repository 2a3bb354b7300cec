/*
 * Builds each row as a bare TextView in code, with no layout file, and reuses a recycled view by
 * casting it back to TextView. Padding, centring, size and colour are applied only when a new view
 * is created; only the text is set on every bind.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.bean.DialogBean;

import java.util.List;

/**
 * Rows of an action sheet: one centred line per DialogBean showing its value. The sheet reports
 * the tapped position, which indexes the same list.
 */
public class DialogAdapter extends BaseAdapter {

    private Context mContext;
    private List<DialogBean> mData;

    public DialogAdapter(Context context, List<DialogBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing. getItem and getView read the list
        // without this check.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DialogBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // The 14 dp padding is scaled by the screen density and truncated to whole pixels, so
            // at density 2.0 each side gets 28 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xff333333);
        }
        textView.setText(mData.get(position).getValue());
        return textView;
    }
}
