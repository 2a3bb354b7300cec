package cn.calbevik.mlfbnetplatform.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.GuestResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

/**
 * One card per GuestResult section (sync tasks, customer data, project data): the section's icon
 * and title, then one row per ListBean with its sub-title and its label/value pairs in a table.
 */
public class GuestAdapter extends BaseQuickAdapter<GuestResult> {

    public GuestAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuestResult item) {
        ImageView headTitleIv = holder.getView(R.id.head_title_iv);
        TextView headTitleTv = holder.getView(R.id.head_title_tv);
        LinearLayout addHeader = holder.getView(R.id.add_header);
        NestFullListView fullListView = holder.getView(R.id.cstFullShowListView);

        headTitleTv.setText(item.dataBean.main_title);
        headTitleIv.setBackgroundResource(item.dataBean.image);
        addHeader.removeAllViews();
        fullListView.setAdapter(new NestFullListViewAdapter<GuestResult.ListBean>(R.layout.item_guest_report, item.list) {
            @Override
            public void onBind(int pos, GuestResult.ListBean listBean, NestFullViewHolder holder) {
                LinearLayout lineTitleLin = holder.getView(R.id.line_title_lin);
                TextView lineTitleTv = holder.getView(R.id.line_title_tv);
                ImageView lineTitleIv = holder.getView(R.id.line_title_iv);
                View xuxianView = holder.getView(R.id.xuxian_view);
                TableLayout tabLayout = holder.getView(R.id.tab_layout);
                TableLayout tabLayout1 = holder.getView(R.id.tab_layout1);
                holder.getView(R.id.view_replay).setVisibility(View.GONE);
                // Rows are reused, so old table rows are cleared before refilling.
                tabLayout.removeAllViews();
                tabLayout1.removeAllViews();
                // The summary row has an empty sub-title and shows no title bar.
                if (StringUtils.isNull(listBean.sub_title)) {
                    lineTitleLin.setVisibility(View.GONE);
                } else {
                    lineTitleLin.setVisibility(View.VISIBLE);
                    lineTitleTv.setText(listBean.sub_title);
                    lineTitleIv.setBackgroundResource(listBean.image);
                }
                if (ListUtil.isNotNull(listBean.pairList)) {
                    // Up to three pairs fit one row with dividers; more are split into the first
                    // three and the rest, below a dashed line.
                    if (listBean.pairList.size() <= 3) {
                        tabLayout1.setVisibility(View.GONE);
                        xuxianView.setVisibility(View.GONE);
                        setTableItem(tabLayout, listBean.pairList, true);
                    } else {
                        xuxianView.setVisibility(View.VISIBLE);
                        tabLayout1.setVisibility(View.VISIBLE);
                        setTableItem(tabLayout, listBean.pairList.subList(0, 3), false);
                        setTableItem(tabLayout1, listBean.pairList.subList(3, listBean.pairList.size()), false);
                    }
                } else {
                    tabLayout1.setVisibility(View.GONE);
                    xuxianView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Puts all given pairs into one new TableRow, title above value. isLine shows each cell's
     * dashed divider.
     */
    private void setTableItem(TableLayout tableLayout, List<Pair<String, String>> pairList, boolean isLine) {
        TableRow tableRow = new TableRow(mContext);
        for (Pair<String, String> pair : pairList) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_, null);
            TextView titleTv = view.findViewById(R.id.title_tv);
            TextView valueTv = view.findViewById(R.id.value_tv);
            view.findViewById(R.id.xuxian_view).setVisibility(isLine ? View.VISIBLE : View.GONE);
            titleTv.setText(pair.first);
            valueTv.setText(pair.second);
            tableRow.addView(view);
        }
        tableLayout.addView(tableRow);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_guest_table;
    }
}
