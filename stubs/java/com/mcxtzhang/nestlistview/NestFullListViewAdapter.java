// Stand-in for mcxtzhang's NestFullListView (com.mcxtzhang.nestlistview, not available here): only the members this app calls.
package com.mcxtzhang.nestlistview;

import java.util.List;

/** Rows of a {@link NestFullListView}: one row of the given layout per item, filled by {@link #onBind}. */
public abstract class NestFullListViewAdapter<T> {

    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    void onBindViewHolder(int pos, NestFullViewHolder holder) {
        onBind(pos, mDatas.get(pos), holder);
    }
}
