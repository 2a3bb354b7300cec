// Stand-in for ScrollablePanel (com.kelin.scrollablepanel, not available here): only the members this app calls.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A table of the adapter's rows and columns that scrolls up and down and sideways. Every cell is
 * created and bound when the adapter is set or changed; each column is as wide as its widest
 * cell and each row as high as its highest. (The header row and column scroll with the rest.)
 */
public class ScrollablePanel extends FrameLayout {

    private final GridLayout mGrid;
    private PanelAdapter mAdapter;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGrid = new GridLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(mGrid);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mGrid.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int rows = mAdapter.getRowCount();
        int columns = mAdapter.getColumnCount();
        mGrid.setRowCount(rows);
        mGrid.setColumnCount(columns);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(mGrid, mAdapter.getItemViewType(row, column));
                mAdapter.onBindViewHolder(holder, row, column);
                View cell = holder.itemView;
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(row, GridLayout.FILL),
                        GridLayout.spec(column, GridLayout.FILL));
                ViewGroup.LayoutParams inflated = cell.getLayoutParams();
                if (inflated != null) {
                    // A cell fills its column and row through FILL; MATCH_PARENT has no meaning in a grid.
                    params.width = inflated.width == ViewGroup.LayoutParams.MATCH_PARENT
                            ? ViewGroup.LayoutParams.WRAP_CONTENT : inflated.width;
                    params.height = inflated.height == ViewGroup.LayoutParams.MATCH_PARENT
                            ? ViewGroup.LayoutParams.WRAP_CONTENT : inflated.height;
                }
                mGrid.addView(cell, params);
            }
        }
    }
}
