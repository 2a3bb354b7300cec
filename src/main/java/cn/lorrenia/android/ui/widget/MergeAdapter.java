package cn.lorrenia.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter whose rows are the views added to it, in the order added. Each row is its
 * own view, so rows are never recycled into one another, and rows are not selectable as a whole
 * (the views inside them still take their own clicks).
 */
public class MergeAdapter extends BaseAdapter {

    private final List<View> views = new ArrayList<>();

    /** Adds a row; call notifyDataSetChanged if the adapter is already on a list. */
    public void addView(View view) {
        views.add(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return views.get(position);
    }
}
