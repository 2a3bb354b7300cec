/*
 * Shows the logistics of one shipment, passed in as the Parcelable argument "item". The header
 * shows the carrier name, carrier icon and tracking number. A ListView shows the trace entries.
 * initViews finds the views and attaches ExpressAdapter. initDatas then fills the header and
 * replaces expressLists with the reversed traces. The adapter reads the outer expressLists field
 * on each call, so replacing the field is enough for notifyDataSetChanged to show the new rows.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.ExpressResponse;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物流详情
 */
public class ExpressFragment extends BaseFragment {

    private ListView expressLv;
    private ExpressAdapter expressAdapter;
    /**
     * Starts empty so getCount returns 0 until traces are loaded.
     */
    private List<ExpressResponse.DataBean.TracesBean> expressLists = new ArrayList<>();
    private TextView expressCompanyTv;
    private TextView expressNoTv;
    private ImageView projImg;
    private String projImgUrl;

    private ExpressResponse.DataBean expressData;//物流数据

    @Override
    protected void initViews() {
        expressLv = mRootView.findViewById(R.id.express_listview);

        expressAdapter = new ExpressAdapter();
        expressLv.setAdapter(expressAdapter);
        expressCompanyTv = mRootView.findViewById(R.id.tv_express_company);
        expressNoTv = mRootView.findViewById(R.id.tv_express_no);
        projImg = mRootView.findViewById(R.id.iv_proj_img);
    }

    @Override
    protected void initDatas() {
        // getArguments must not be null. A null "item" leaves the header and list empty.
        expressData = getArguments().getParcelable("item");
        if (expressData != null) {
            setPostDetail();
            expressLists = expressData.getTraces();
            // A null trace list becomes empty so getCount and getItem stay valid.
            if (expressLists == null) expressLists = new ArrayList<>();
            if (ListUtil.isNotNull(expressLists)) {
                // Reverses the order so the entry that was last in the response appears first and
                // gets the highlight in getView.
                Collections.reverse(expressLists);
                showData();
            }
        }
    }

    public void showData() {
        expressAdapter.notifyDataSetChanged();
    }

    /**
     * 设置物流数据
     */
    private void setPostDetail() {
        // title and imgId are parallel arrays indexed by express_type - 1 for types 1 to 14. For
        // example, type 6 uses title[5] and imgId[5].
        String[] title = {"中通快递", "申通快递", "圆通快递", "百世快递", "韵达快递", "顺丰速运", "天天快递", "中国邮政", "EMS", "宅急送", "德邦物流", "跨越速运", "店铺配送", "京东快递"};
        int[] imgId = {
                R.drawable.ic_post1,  //中通
                R.drawable.ic_post2,  //申通
                R.drawable.ic_post3,  //圆通
                R.drawable.ic_post4,  //百世汇通
                R.drawable.ic_post5,  //韵达
                R.drawable.ic_post6,  //顺丰速运
                R.drawable.ic_post7,  //天天
                R.drawable.ic_post8,  //邮政
                R.drawable.ic_post9,  //EMS
                R.drawable.ic_post10, //宅急送
                R.drawable.ic_post11, //德邦物流
                R.drawable.ic_post12, //跨越速运
                R.mipmap.ic_launcher, //店铺配送
                R.drawable.ic_post14, //京东快递
        };

        String companyName;
        // Same mapping as title[type - 1] for 1 to 14; any other type is labelled "未知".
        switch (expressData.getExpress_type()) {
            case 1:
                companyName = title[0];
                break;
            case 2:
                companyName = title[1];
                break;
            case 3:
                companyName = title[2];
                break;
            case 4:
                companyName = title[3];
                break;
            case 5:
                companyName = title[4];
                break;
            case 6:
                companyName = title[5];
                break;
            case 7:
                companyName = title[6];
                break;
            case 8:
                companyName = title[7];
                break;
            case 9:
                companyName = title[8];
                break;
            case 10:
                companyName = title[9];
                break;
            case 11:
                companyName = title[10];
                break;
            case 12:
                companyName = title[11];
                break;
            case 13:
                companyName = title[12];
                break;
            case 14:
                companyName = title[13];
                break;
            default:
                companyName = "未知";
        }

        //物流图片
        try {
            // A type outside 1 to 14, such as 15 (index 14) or 0 (index -1), throws an index
            // exception, which falls back to default_image.
            projImg.setImageResource(imgId[expressData.getExpress_type() - 1]);
        } catch (Exception e) {
            projImg.setImageResource(R.drawable.default_image);
        }
        expressCompanyTv.setText(companyName);
        expressNoTv.setText(expressData.getExpress_no());

    }

    /**
     * 设置物流状态
     *
     * @param express_state
     */
    private String setExpresState(int express_state) {
        // Maps a trace action code to a label. Single-digit codes are broad stages, three-digit
        // codes are detailed ones, and any unlisted code gives "未知".
        String expressState;
        switch (express_state) {
            case 1:
                expressState = "已揽收";
                break;
            case 2:
                expressState = "在途中";
                break;
            case 3:
                expressState = "已签收";
                break;
            case 4:
                expressState = "问题件";
                break;
            case 201:
                expressState = "到达派件城市";
                break;
            case 202:
                expressState = "派件中";
                break;
            case 301:
                expressState = "正常签收";
                break;
            case 302:
                expressState = "派件异常后最终签收";
                break;
            case 304:
                expressState = "代收签收";
                break;
            case 401:
                expressState = "发货无信息";
                break;
            case 402:
                expressState = "超时未签收";
                break;
            case 403:
                expressState = "超时未更新";
                break;
            case 404:
                expressState = "拒收(退件)";
                break;
            case 405:
                expressState = "派件异常";
                break;
            case 406:
                expressState = "退货签收";
                break;
            case 407:
                expressState = "退货未签收";
                break;
            default:
                expressState = "未知";
        }
        return expressState;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Adapter over the outer expressLists field, so a reassigned list is picked up without
     * creating a new adapter.
     */
    class ExpressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return expressLists.size();
        }

        @Override
        public Object getItem(int position) {
            return expressLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView;
            Holder holder;
            ExpressResponse.DataBean.TracesBean bean = expressLists.get(position);
            // Row views are recycled: a Holder is built only when a row is inflated, stored as its
            // tag, and fetched again on reuse.
            if (convertView == null) {
                holder = new Holder();
                mView = View.inflate(mContext, R.layout.express_item_layout, null);
                holder.firstOval = mView.findViewById(R.id.ll_first_oval);
                holder.normalOval = mView.findViewById(R.id.ll_normal_oval);
                holder.tv_express_state = mView.findViewById(R.id.tv_express_state);
                holder.tv_express_time_hour = mView.findViewById(R.id.tv_express_time_hour);
                holder.expressContentTv = mView.findViewById(R.id.tv_express_content);
                holder.expressTimeTv = mView.findViewById(R.id.tv_express_time);
                mView.setTag(holder);
            } else {
                mView = convertView;
                holder = (Holder) mView.getTag();
            }

            // Both branches set visibility and all four colors, because a recycled row may still
            // carry the previous row's styling. Only row 0, the first after reversal, gets the
            // first-oval marker and theme_color1.
            if (position == 0) {
                holder.firstOval.setVisibility(View.VISIBLE);
                holder.normalOval.setVisibility(View.GONE);
                holder.tv_express_state.setTextColor(getResources().getColor(R.color.theme_color1));
                holder.expressContentTv.setTextColor(getResources().getColor(R.color.theme_color1));
                holder.expressTimeTv.setTextColor(getResources().getColor(R.color.theme_color1));
                holder.tv_express_time_hour.setTextColor(getResources().getColor(R.color.theme_color1));
            } else {
                holder.firstOval.setVisibility(View.GONE);
                holder.normalOval.setVisibility(View.VISIBLE);
                holder.tv_express_state.setTextColor(getResources().getColor(R.color.rgb136));
                holder.expressContentTv.setTextColor(getResources().getColor(R.color.rgb136));
                holder.expressTimeTv.setTextColor(getResources().getColor(R.color.rgb136));
                holder.tv_express_time_hour.setTextColor(getResources().getColor(R.color.rgb136));
            }
            holder.tv_express_state.setText(setExpresState(bean.getAction()));
            holder.expressContentTv.setText(bean.getAcceptStation());
            // The same acceptTime is parsed with DEFAULT_SDF twice: once formatted with
            // DEFAULT_SDF6 for the time view and once with DEFAULT_SDF5 for the hour view.
            holder.expressTimeTv.setText(TimeUtils.formatDate(bean.getAcceptTime(), TimeUtils.DEFAULT_SDF, TimeUtils.DEFAULT_SDF6));
            holder.tv_express_time_hour.setText(TimeUtils.formatDate(bean.getAcceptTime(), TimeUtils.DEFAULT_SDF, TimeUtils.DEFAULT_SDF5));
            return mView;
        }
    }

    /**
     * Caches a row's six views so getView does not search for them on every bind.
     */
    class Holder {
        public View firstOval;
        public View normalOval;
        public TextView tv_express_state;
        public TextView tv_express_time_hour;
        public TextView expressContentTv;
        public TextView expressTimeTv;
    }

}
