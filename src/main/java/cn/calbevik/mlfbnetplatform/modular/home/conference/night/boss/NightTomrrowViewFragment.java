/*
 * Shows rows of people with their figures for tomorrow's night session. initViews puts a header
 * row and an adapter with no data on the bound list. initDatas asks the data layer for the rows,
 * passing this fragment's handler and a request code. handleMsg matches that code and hands the
 * result's data to the adapter. The inner adapter fills each row with a photo, name, role label,
 * phone and three business figures.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTomrrowViewResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class NightTomrrowViewFragment extends BaseFragment {

    /**
     * Filled in by the view binding; initViews dereferences it, so the binding has to have run
     * first.
     */
    ListView listview;

    private MyAdapter adapter;

    /**
     * Request code sent with the fetch in initDatas and matched again in handleMsg.
     */
    private final int NIGHT_TODAY_CUSTOMER = 0x01;

    @Override
    protected void initViews() {
        View item = LayoutInflater.from(mContext).inflate(R.layout.common_line_large, null);
        adapter = new MyAdapter(listview, null);
        // The header is added before setAdapter, which older ListView versions required.
        listview.addHeaderView(item);
        listview.setAdapter(adapter);
        // The listener is set but does nothing, so tapping a row has no effect.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initDatas() {
        // The result comes back asynchronously as a Message, which reaches handleMsg.
        mDataBusiness.nightTomorrowStaffBusi(mHandler, NIGHT_TODAY_CUSTOMER);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NIGHT_TODAY_CUSTOMER:
                NightTomrrowViewResult result = (NightTomrrowViewResult) msg.obj;
                // refresh replaces the adapter's rows with the fetched list; until then the list
                // shows only the header.
                adapter.refresh(result.getData());
                break;
        }
    }

    public class MyAdapter extends KJAdapter<NightTomrrowViewResult.DataBean> {

        public MyAdapter(AbsListView view, List<NightTomrrowViewResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.night_listitem_view);
        }

        @Override
        public void convert(AdapterHolder helper, NightTomrrowViewResult.DataBean item, boolean isScrolling) {
            ImageView iv = helper.getView(R.id.listitem_left_img);
            // While the image loads, or if it is missing, the userpic drawable is shown instead.
            ImageLoader.loadFitCenter(mContext, item.image, iv, R.drawable.userpic);
            helper.setText(R.id.name_tv, item.name);
            helper.getView(R.id.type_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.type_tv, AppUtil.getUserModel(item.role_info.role_type, item.role_info.uid));
            helper.setText(R.id.tel_tv, item.tel);

            // The call icon is hidden when there is no phone value, so it only appears next to a
            // number.
            if (StringUtils.isNull(item.tel)) {
                helper.getView(R.id.tel_iv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tel_iv).setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the arrow's space, so row layouts stay aligned.
            helper.getView(R.id.arrow_iv).setVisibility(View.INVISIBLE);

            // Only the consumption figure goes through getZeroDecimal; the other two strings are
            // shown exactly as received.
            helper.setText(R.id.consume_busi_tv, StringUtils.getZeroDecimal(item.consume_busi));
            helper.setText(R.id.product_sale_busi_tv, item.product_sale_busi);
            helper.setText(R.id.card_busi_tv, item.card_busi);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
