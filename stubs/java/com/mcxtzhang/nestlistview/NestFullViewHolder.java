// Stand-in for mcxtzhang's NestFullListView (com.mcxtzhang.nestlistview, not available here): only the members this app calls.
package com.mcxtzhang.nestlistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Holder of one row of a {@link NestFullListView}: finds and caches the row's child views. */
public class NestFullViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public NestFullViewHolder(View view) {
        mConvertView = view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
