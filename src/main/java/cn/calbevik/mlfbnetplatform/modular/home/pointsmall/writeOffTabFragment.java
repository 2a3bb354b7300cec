/*
 * Pages through coin exchange records from the server and appends each page to recordList, the
 * list the adapter was built on. initDatas reads the type argument and asks for page 1, and each
 * load-more raises page and asks again. Replies arrive in handleMsg and are told apart by their
 * what code. A tap on a waiting record fetches its exchange code, which is shown as text and as a
 * QR image in a dialog.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.writeOffCode;
import cn.calbevik.mlfbnetplatform.core.network.response.me.writeOffListResult;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.mlfDialog;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.util.ZXingUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin exchange records in the state of its "type" argument ("1" waiting to be written off, "2"
 * written off), ten per page. Tapping a waiting one shows its exchange code for the store to scan.
 */
public class writeOffTabFragment extends BaseFragment {
    RecyclerView rv_news_list;

    /**
     * 1-based number of the last page requested. The stop test in handleMsg compares it with
     * total_page.
     */
    private int page;
    private List<writeOffListResult.ListBean> recordList;
    /**
     * Turns false once a reply reaches the last page. After that, load-more only shows the no-more
     * state.
     */
    private boolean isMore;
    /**
     * What codes sent with each request and read back in handleMsg to tell the record list reply
     * from the exchange code reply.
     */
    private final int RECORD_LIST = 1;
    private final int EXCHANGE_CODE = 2;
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
                // No request goes out once isMore is false. Otherwise the next page is asked for,
                // for example page 2 after the first reply.
                if (isMore) {
                    page++;
                    requestData();
                } else {
                    adapter.noMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only waiting records have a code to show, so taps in any other tab do nothing.
                // position indexes recordList, the same list the adapter is given.
                if ("1".equals(type)) {
                    BaseMicroserviceR req = new BaseMicroserviceR();
                    req.record_id = recordList.get(position).getId();
                    mDataBusiness.ExchangeCode(mHandler, EXCHANGE_CODE, req);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        // getArguments() returns null when the fragment was made without a Bundle, so whoever
        // creates it must set one that holds "type".
        Bundle b = getArguments();
        type = b.getString("type");
        page = 1;
        requestData();
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case RECORD_LIST:
                writeOffListResult result = (writeOffListResult) message.obj;
                // Same stop rule as the coin records: total_page 0, or the page has reached it.
                if (result.getData().getTotal_page() == 0 || page >= result.getData().getTotal_page()) {
                    // With total_page 3, the replies to pages 1 and 2 leave isMore true and the
                    // reply to page 3 sets it false. A total_page of 0 stops at once.
                    isMore = false;
                    adapter.noMoreData();
                }
                // A page with a null list adds nothing but still reaches loadComplete below, so
                // the adapter leaves its loading state.
                if (result.getData().getList() != null) {
                    // Pages are appended and never replaced, so recordList holds every page
                    // fetched so far.
                    recordList.addAll(result.getData().getList());
                }
                adapter.loadComplete();
                adapter.updateItems(recordList);
                break;
            case EXCHANGE_CODE:
                // The same code string feeds the text line and a 500 by 500 pixel QR bitmap.
                String code = ((writeOffCode) message.obj).getData().getCode();
                final showCodeDialog dialog = new showCodeDialog(mContext);
                dialog.setCodeStr(code);
                dialog.setCodeBit(ZXingUtils.createQRImage(code, 500, 500));
                // The dialog's no button only dismisses it.
                dialog.setNoOnclickListener(new mlfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    public void requestData() {
        giftQuestionReq req = new giftQuestionReq();
        // type must be a numeric string, or parseInt throws NumberFormatException.
        req.state = Integer.parseInt(type);
        req.page_size = 10;
        req.page = page;
        mDataBusiness.ExchangeRecords(mHandler, RECORD_LIST, req);
    }

    public class MyAdapter extends BaseQuickAdapter<writeOffListResult.ListBean> {

        public MyAdapter(Context context, List<writeOffListResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, writeOffListResult.ListBean item) {
            holder.setText(R.id.coin_detail_type, item.getGoods_title());
            holder.setText(R.id.coin_count, " " + item.getCoin());
            holder.setText(R.id.coin_detail_date, TimeUtils.timeStamp2Date(item.getCreated()));
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_coin_record;
        }
    }
}
