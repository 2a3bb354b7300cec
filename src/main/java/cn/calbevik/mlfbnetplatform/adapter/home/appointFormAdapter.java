/*
 * Feeds a scrollable table panel in which row 0 and column 0 are header cells and every other cell
 * shows data. The row count comes from mainTitleList, whose entry at index 0 labels the top-left
 * corner cell. The column count is lineList plus one for the header column. getItemViewType picks
 * the cell kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder to that kind and fills its text. The three setters replace the lists by reference, so all
 * three must be set before the panel binds cells.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class appointFormAdapter extends PanelAdapter {
    private static final int NORMAL_TYPE = 0;
    private static final int TITLE_TYPE = 1;

    private List<String> mainTitleList = new ArrayList<>();
    private List<String> lineList = new ArrayList<>();
    private List<List<String>> dataList = new ArrayList<>();

    @Override
    public int getRowCount() {
        return mainTitleList.size();
    }

    @Override
    public int getColumnCount() {
        // The extra column is the header column at index 0, so three lineList entries give four
        // columns.
        return lineList.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type is worked out again here rather than read from the holder, so it must match the
        // type onCreateViewHolder used for this cell, or the cast below fails.
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case TITLE_TYPE:
                setTitleView(row, column, (TitleViewHolder) holder);
                break;
            default:
            case NORMAL_TYPE:
                setNormalView(row, column, (NormalViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appoint_form, parent, false));
            default:
            case NORMAL_TYPE:
                return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appoint_form_white, parent, false));
        }
    }
    private void setNormalView(int row, int column, NormalViewHolder holder) {
        if (dataList.size()>0){
            // dataList is indexed column first: cell (row 2, column 3) reads
            // dataList.get(2).get(1). There must be lineList.size() inner lists, each with
            // getRowCount()-1 entries; the emptiness check covers only the outer list.
            String data = dataList.get(column-1).get(row-1);
            holder.dataTextView.setText(data);
        }
    }

    private void setTitleView(int row, int column, TitleViewHolder holder) {
        // Row 0 past the corner takes its headings from lineList, shifted by one. Column 0, the
        // corner included, takes mainTitleList.get(row).
        if (row == 0&& column >0) {
            if (lineList.size()>0){
                String titleData = lineList.get(column-1);
                holder.titleTextView.setText(titleData);
            }
        } else if (column == 0) {
            if (mainTitleList.size()>0){
                String titleData = mainTitleList.get(row);
                holder.titleTextView.setText(titleData);
            }
        }
    }

    public void setMainTitleList(List<String> mainTitle){
        mainTitleList = mainTitle;
    }

    public void setLineList(List<String> line){
        lineList = line;
    }

    public void setDataList(List<List<String>> data){
        dataList = data;
    }

    /**
     * Any cell in row 0 or column 0, the corner included, is a title cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        // 根据横向Item的位置设置不同的Type
        if (column == 0&&row==0) {
            // 第一行都作为标题栏
            return TITLE_TYPE;
        }
        if (column == 0) {
            // 第一列都作为标题栏
            return TITLE_TYPE;
        }
        if (row == 0) {
            // 第一行都作为标题栏
            return TITLE_TYPE;
        }
        // 否则作为普通Item
        return NORMAL_TYPE;
    }

    /**
     * Holds header cells inflated from item_appoint_form.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.appoint_title_tv);
        }
    }

    /**
     * Holds data cells inflated from item_appoint_form_white.
     */
    private static class NormalViewHolder extends RecyclerView.ViewHolder {

        public TextView dataTextView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            dataTextView = itemView.findViewById(R.id.data_appoint_tv);
        }
    }
}
