// Stand-in for the dl7 RecyclerView library (com.dl7.recycler, not available here): only the members this app calls.
package com.dl7.recycler.listener;

/** Called when the load-more row at the end of the list comes into view. */
public interface OnRequestDataListener {
    void onLoadMore();
}
