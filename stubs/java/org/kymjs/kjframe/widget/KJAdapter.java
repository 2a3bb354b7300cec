// Stand-in for KJFrameForAndroid (org.kymjs.kjframe, not available here): only the members this app calls.
package org.kymjs.kjframe.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** ListView/GridView adapter with one row layout, each row filled by {@link #convert}. */
public abstract class KJAdapter<T> extends BaseAdapter {

    protected Context mCxt;
    protected Collection<T> mDatas;
    protected final int mItemLayoutId;
    protected AbsListView mList;

    public KJAdapter(AbsListView view, Collection<T> mDatas, int itemLayoutId) {
        this.mList = view;
        this.mCxt = view.getContext();
        this.mDatas = mDatas == null ? new ArrayList<T>() : mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    /** Replaces the rows with the given data. */
    public void refresh(Collection<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        if (mDatas instanceof List) {
            return ((List<T>) mDatas).get(position);
        }
        int i = 0;
        for (T item : mDatas) {
            if (i++ == position) {
                return item;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), false, position);
        return holder.getConvertView();
    }

    public abstract void convert(AdapterHolder helper, T item, boolean isScrolling);

    /** Same as the three-argument form, with the row's position. */
    public void convert(AdapterHolder helper, T item, boolean isScrolling, int position) {
        convert(helper, item, isScrolling);
    }
}
