/*
 * Binds each purchased project bean to a list row. The row shows a title cut to six characters, a
 * period label from getPeriod and the price. It then shows either card-type text or a remaining
 * count plus a validity range. The header's left icon reflects and toggles the bean's checked
 * flag, so the selection lives in the data and survives row recycling.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;

import java.util.ArrayList;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class MyProjectAdapter extends KJAdapter<HomeMyProjectResult.DataBean> {

    public MyProjectAdapter(AbsListView view, ArrayList<HomeMyProjectResult.DataBean> mDatas) {
        super(view, mDatas, R.layout.item_list_order_project_item);
    }

    @Override
    public void convert(AdapterHolder helper, final HomeMyProjectResult.DataBean itemDataBean, boolean isScrolling) {
        final SuperTextView mHeaderView = helper.getView(R.id.superTextView);
        SuperTextView mHeaderView1 = helper.getView(R.id.superTextView1);
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView type_tv = helper.getView(R.id.type_tv);
        // Rows are recycled, so the right text is cleared and the second header is hidden before
        // they are set again.
        mHeaderView.setRightString("");
        mHeaderView1.setVisibility(View.GONE);
        //标题
        if (itemDataBean.getGoods_title().length() > 6) {
            // Example: a title of eight characters keeps its first six and gains "..." at the end.
            title_tv.setText(itemDataBean.getGoods_title().substring(0, 6) + "...");
        } else {
            title_tv.setText(itemDataBean.getGoods_title());
        }

        type_tv.setText(getPeriod(itemDataBean.getPeriod_type()));
        mHeaderView.setLeftString("价格: " + itemDataBean.getPrice() + "元");
        // An empty label (code "0", empty or null) means a count card rather than a period card; a
        // times_type other than "1" or "2" leaves the right text empty.
        if (getPeriod(itemDataBean.getPeriod_type()).equals("")) {
            //剩余次数
            if (itemDataBean.getTimes_type().equals("2")) {
                //单次卡
                mHeaderView.setRightString("单次卡");
            } else if (itemDataBean.getTimes_type().equals("1")) {
                //疗程卡
                mHeaderView.setRightString("疗程卡" + itemDataBean.getTimes_remain() + "/" + itemDataBean.getTimes_service());
            }
        } else {

            // A zero limit leaves the right text empty; otherwise remaining is the limit minus the
            // count used, so 10 and 3 give 7. parseInt throws NumberFormatException for
            // non-numeric strings.
            if (Integer.parseInt(itemDataBean.getTimes_limit()) != 0) {
                mHeaderView.setRightString("剩余次数" + (Integer.parseInt(itemDataBean.getTimes_limit()) - Integer.parseInt(itemDataBean.getTimes_service())) + "次");
            }
            //有效期
            type_tv.setText(getPeriod(itemDataBean.getPeriod_type()) + TimeUtils.timeStamp2Date(itemDataBean.getCreated() + "") + "-" + TimeUtils.timeStamp2Date(itemDataBean.getExpire_time() + ""));
        }

        // The icon follows the bean's flag on every bind, so a recycled row shows the right state.
        if (itemDataBean.isChecked()) {
            mHeaderView.setLeftIcon(R.drawable.ic_check_true);
        } else {
            mHeaderView.setLeftIcon(R.drawable.ic_check_false);
        }

        mHeaderView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Toggles the flag on the bean itself, so the choice is kept when the row is
                // rebound.
                if (itemDataBean.isChecked()) {
                    superTextView.setLeftIcon(R.drawable.ic_check_false);
                    itemDataBean.setChecked(false);
                } else {
                    superTextView.setLeftIcon(R.drawable.ic_check_true);
                    itemDataBean.setChecked(true);
                }
            }
        });
    }

    public String getPeriod(String period_type) {
        String s;
        if (period_type == null) {
            period_type = "";
        }
        // Null is mapped to empty above because a switch on a null String throws
        // NullPointerException.
        switch (period_type) {
            case "0":
                s = "";
                break;
            case "1":
                s = "月卡";
                break;
            case "2":
                s = "季卡";
                break;
            case "3":
                s = "半年卡";
                break;
            case "4":
                s = "年卡";
                break;
            case "":
                s = "";
                break;
            default:
                // Unknown codes are shown as given.
                s = period_type;
                break;
        }
        return s;
    }
}
