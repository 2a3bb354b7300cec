/*
 * Shows a paged list of coin records for the record type given in the "type" argument, which
 * coinDetailManageFragment sets to "0", "1" or "2". initDatas reads the type and asks for page 1
 * through requestData. Each reply reaches handleMsg under RECORD_LIST, is appended to recordList
 * and shown. Scrolling to the end requests the next page until the last one has arrived. For type
 * "0", the reply's coin totals are also written into two text views of the host
 * coinDetailListActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.coinDeatilResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class coinDetailTabFragment extends BaseFragment{
    RecyclerView rv_news_list;
    /**
     * Page last requested; it starts at 1 and only grows.
     */
    private int page;
    private List<coinDeatilResult.ListBean> recordList;
    /**
     * Set to false once the last page has arrived; after that, load-more only signals noMoreData.
     */
    private boolean isMore;
    private final int RECORD_LIST = 1;
    protected BaseQuickAdapter adapter;
    private String type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_coin_detail_list;
    }

    @Override
    protected void initViews() {
        recordList = new ArrayList<>();
        isMore = true;
        adapter = new MyAdapter(mContext, recordList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, adapter);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Example: with total_page 3, pages 2 and 3 are requested here; once page 3's
                // reply sets isMore to false, later scrolls take the else branch and send nothing.
                if (isMore) {
                    page++;
                    requestData();
                } else {
                    adapter.noMoreData();
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        Bundle b = getArguments();
        // getArguments() must carry "type". requestData later parses it as an int, and handleMsg
        // compares it with "0".
        type = b.getString("type");
        page = 1;
        requestData();
    }

    @Override
    public void handleMsg(Message message) {
        // Example: with total_page 2, the page-1 reply keeps paging open; after load-more, the
        // page-2 reply gives 2 >= 2 and stops it. A total_page of 0 stops paging at once.
        if (message.what == RECORD_LIST){
          coinDeatilResult result = (coinDeatilResult) message.obj;
          List<coinDeatilResult.ListBean> list = result.getData().getCoinLogs().getList();
          if (result.getData().getCoinLogs().getTotal_page() == 0 || page >= result.getData().getCoinLogs().getTotal_page()) {
            isMore = false;
            adapter.noMoreData();
          }
          // Rows are appended, never replaced, so recordList grows page by page in request order,
          // and handleMsg relies on initViews having created it and the adapter.
          recordList.addAll(list);
          adapter.loadComplete();
          adapter.updateItems(recordList);
          // Only the type "0" tab writes the totals, so the other two tabs never touch the
          // activity's text views.
          if (type.equals("0")){
            setActivityText(result.getData().getCoin(),result.getData().getSoon_expire_coin());
          }
        }
    }
    public void setActivityText(String coin,String coinExpire){
        // The cast ties this fragment to coinDetailListActivity as its host. That activity's
        // layout must contain coin_usercoin and coin_expire for setText to work.
        coinDetailListActivity activity = (coinDetailListActivity)getActivity();
        TextView textView = activity.findViewById(R.id.coin_usercoin);
        TextView textViewExpire = activity.findViewById(R.id.coin_expire);
        textView.setText(coin);
        textViewExpire.setText(coinExpire);
    }

    public void requestData(){
        giftQuestionReq req = new giftQuestionReq();
        // type must be numeric, or parseInt throws; the three tabs send op_type 0, 1 and 2.
        req.op_type = Integer.parseInt(type);
        req.is_need_coin = 1;
        req.page_size = 10;
        req.page = page;
        // The reply comes back on mHandler with what set to RECORD_LIST. recordList is never
        // cleared here, so one fixed code is enough to route replies.
        mDataBusiness.CoinInfo(mHandler, RECORD_LIST, req);
    }

    public class MyAdapter extends BaseQuickAdapter<coinDeatilResult.ListBean>{
        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<coinDeatilResult.ListBean> data) {
            super(context, data);
        }
        protected void convert(BaseViewHolder holder, coinDeatilResult.ListBean item) {
            TextView typeText = holder.getView(R.id.coin_detail_type);
            TextView coinCount = holder.getView(R.id.coin_count);
            TextView coinDate = holder.getView(R.id.coin_detail_date);
            String s = new String();
            // Type codes 1 to 10 get fixed labels. Any other code leaves s as the empty string, so
            // the label shows nothing.
            switch (item.getType()){
                case 1:
                    s = "考试奖励";
                    break;
                case 2:
                    s = "金币过期";
                    break;
                case 3:
                    s = "签到奖励";
                    break;
                case 4:
                    s = "提问奖励";
                    break;
                case 5:
                    s = "答题奖励";
                    break;
                case 6:
                    s = "删除问答扣除";
                    break;
                case 7:
                    s = "删除回复扣除";
                    break;
                case 8:
                    s = "预约顾客奖励";
                    break;
                case 9:
                    s = "顾客回访奖励";
                    break;
                case 10:
                    s = "金币兑换商品";
                    break;
            }
            typeText.setText(s);
            // The leading space is part of the shown text, ahead of the coin amount.
            coinCount.setText(" "+item.getCoin());
            coinDate.setText(TimeUtils.timeStampDate(item.getCreated()));
        }
        protected int attachLayoutRes() { return R.layout.item_coin_record; }
    }
}
