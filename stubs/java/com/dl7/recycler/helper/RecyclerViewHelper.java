// Stand-in for the dl7 RecyclerView library (com.dl7.recycler, not available here): only the members this app calls.
package com.dl7.recycler.helper;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Sets a RecyclerView's layout manager and adapter in one call. */
public class RecyclerViewHelper {

    /** Vertical list; isDivided draws a divider line between rows. */
    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        view.setItemAnimator(new DefaultItemAnimator());
        if (isDivided) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        view.setAdapter(adapter);
    }

    /** Vertical staggered grid with the given number of columns. */
    public static void initRecyclerViewSV(Context context, RecyclerView view, RecyclerView.Adapter adapter,
                                          int column) {
        view.setLayoutManager(new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL));
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }

    /** Vertical grid with the given number of columns. */
    public static void initRecyclerViewG(Context context, RecyclerView view, RecyclerView.Adapter adapter,
                                         int column) {
        view.setLayoutManager(new GridLayoutManager(context, column));
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }
}
