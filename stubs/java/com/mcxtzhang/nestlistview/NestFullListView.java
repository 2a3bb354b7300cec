// Stand-in for mcxtzhang's NestFullListView (com.mcxtzhang.nestlistview, not available here): only the members this app calls.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows all its rows at once (no scrolling, no recycling), for use inside other
 * scrolling views: a vertical LinearLayout with one child per item of its adapter.
 */
public class NestFullListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private final List<NestFullViewHolder> mHolders = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    /** Set by setAdapter: footers added after it start a new set of footers (a rebound row adds its footer again). */
    private boolean mFootersShown;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        mHolders.clear();
        removeAllViews();
        updateUI();
        mFootersShown = true;
    }

    /** A view shown after the rows. */
    public void addFooterView(View view) {
        if (mFootersShown) {
            for (View footer : mFooterViews) {
                removeView(footer);
            }
            mFooterViews.clear();
            mFootersShown = false;
        }
        mFooterViews.add(view);
        addView(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Binds every row again from the adapter's data, adding or removing rows to match its size. */
    public void updateUI() {
        if (mAdapter == null) {
            return;
        }
        List datas = mAdapter.getDatas();
        int count = datas == null ? 0 : datas.size();
        for (View footer : mFooterViews) {
            removeView(footer);
        }
        while (mHolders.size() > count) {
            removeView(mHolders.remove(mHolders.size() - 1).getConvertView());
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            NestFullViewHolder holder;
            if (i < mHolders.size()) {
                holder = mHolders.get(i);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false);
                holder = new NestFullViewHolder(view);
                mHolders.add(holder);
                addView(view);
            }
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
            mAdapter.onBindViewHolder(i, holder);
        }
        for (View footer : mFooterViews) {
            addView(footer);
        }
    }
}
