// Stand-in for the dl7 RecyclerView library (com.dl7.recycler, not available here): only the members this app calls.
package com.dl7.recycler.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that binds each data row through {@link #convert}, with header views, an
 * empty view shown while there is no data, item clicks and a load-more row at the end.
 * Positions given to the click listener count the header views.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_LOAD_MORE = 2;
    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_FOOTER = 2000;

    protected Context mContext;
    protected List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;
    private OnRecyclerViewItemClickListener mClickListener;
    private OnRequestDataListener mRequestDataListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Layout of one data row. */
    protected abstract int attachLayoutRes();

    /** Fills one data row. */
    protected abstract void convert(BaseViewHolder holder, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mClickListener = listener;
    }

    public void setRequestDataListener(OnRequestDataListener listener) {
        mRequestDataListener = listener;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    /** Shown after the data rows. */
    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /** Shown in place of the rows while there is no data. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Replaces all rows with the given items. */
    public void updateItems(List<T> items) {
        if (items != mData) {
            List<T> rows = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
            try {
                mData.clear();
                mData.addAll(rows);
            } catch (UnsupportedOperationException e) {
                // a fixed-size list (Arrays.asList) was handed to the constructor: replaced, not cleared
                mData = rows;
            }
        }
        notifyDataSetChanged();
    }

    /** Empties the list; paging starts over, so a list loaded again asks for its next pages. */
    public void cleanItems() {
        mData.clear();
        mNoMoreData = false;
        notifyDataSetChanged();
    }

    /** The page asked for by onLoadMore has arrived: the next end of list asks again. */
    public void loadComplete() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /** There are no more pages: the load-more row says so and asks no more. */
    public void noMoreData() {
        mLoading = false;
        mNoMoreData = true;
        notifyDataSetChanged();
    }

    /** Turns load-more on again after {@link #noMoreData()}. */
    public void moreData() {
        mLoading = false;
        mNoMoreData = false;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyView != null;
    }

    private boolean showLoadMore() {
        return mRequestDataListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + (showEmpty() ? 1 : mData.size()) + mFooterViews.size()
                + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        int rows = showEmpty() ? 1 : mData.size();
        if (position - mHeaderViews.size() < rows) {
            return showEmpty() ? TYPE_EMPTY : TYPE_ITEM;
        }
        int footer = position - mHeaderViews.size() - rows;
        if (footer < mFooterViews.size()) {
            return TYPE_FOOTER + footer;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View header = detach(viewType >= TYPE_FOOTER ? mFooterViews.get(viewType - TYPE_FOOTER)
                    : mHeaderViews.get(viewType - TYPE_HEADER));
            if (!(header.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(header);
        }
        if (viewType == TYPE_EMPTY) {
            View empty = detach(mEmptyView);
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(empty);
        }
        if (viewType == TYPE_LOAD_MORE) {
            TextView loadMore = new TextView(mContext);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            loadMore.setPadding(padding, padding, padding, padding);
            loadMore.setGravity(Gravity.CENTER);
            loadMore.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(loadMore);
        }
        View view = LayoutInflater.from(mContext).inflate(attachLayoutRes(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position - mHeaderViews.size()));
        } else if (type == TYPE_LOAD_MORE) {
            TextView loadMore = (TextView) holder.itemView;
            if (mNoMoreData) {
                loadMore.setText("没有更多数据了");
            } else {
                loadMore.setText("正在加载...");
                if (!mLoading) {
                    mLoading = true;
                    // Asked after the layout pass, so the listener may change the rows at once.
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRequestDataListener != null) {
                                mRequestDataListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }
    }

    /** Header, footer, empty and load-more rows take the full width of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() != TYPE_ITEM) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /** A header, footer or empty view is one view: it is taken off its old row before it is reused. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }
}
