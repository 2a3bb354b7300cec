// Stand-in for the dl7 RecyclerView library (com.dl7.recycler, not available here): only the members this app calls.
package com.dl7.recycler.listener;

import android.view.View;

/** Item click of a {@link com.dl7.recycler.adapter.BaseQuickAdapter}; the position counts header views. */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
