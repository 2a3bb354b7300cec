/*
 * Shows a client's score history as a paged list, with a header line giving the current score.
 * initDatas reads the uid argument and sends the first request through mDataBusiness. The reply
 * comes back as a MY_ACCOUNT message to handleMsg, which fills the header and appends rows, and
 * the adapter's load-more callback sends each later request. The counter next goes up on each
 * non-empty reply and sets the value those later requests ask for. Tapping a row opens the
 * matching order, except for two manual types.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScoreResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreFragment extends BaseFragment {

  private String uid;

  RecyclerView rv_news_list;
  SwipeRefreshLayout swipe_refresh;
  private BaseQuickAdapter accountAdapter;
  private TextView mHeaderView;
  /**
   * Message code shared by the request in getAccountData and the handleMsg case that reads its
   * reply.
   */
  private final int MY_ACCOUNT = 0x01;
  /**
   * Number of non-empty replies so far; starts at 0.
   */
  private int next;
  private List<ClientScoreResult.ListBean> listBean = new ArrayList<>();
  /**
   * Page size sent with every request; load-more also multiplies next by it.
   */
  private int count = 10;

  @Override
  protected int attachLayoutRes() {

    return R.layout.recyclervew_news_list;
  }

  @Override
  protected void initViews() {
    mEmptyLayout.hide();
    // Pull-to-refresh is turned off, so new rows come only from load-more.
    swipe_refresh.setEnabled(false);
    accountAdapter = new MyAdapter(mContext, listBean);
    RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, accountAdapter);
    // The header is a single TextView that handleMsg later fills with the score total.
    mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
    accountAdapter.addHeaderView(mHeaderView);
  }

  @Override
  protected void initDatas() {

    uid = getArguments().getString("uid");
    accountAdapter.setRequestDataListener(new OnRequestDataListener() {
      @Override
      public void onLoadMore() {

        // Asks for next*count. For example, after two non-empty replies next is 2 and the request
        // carries 20. The first call below passes next itself, which is 0.
        getAccountData(next * count);
      }
    });
    getAccountData(next);

    accountAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // Subtracts the header count because the header view takes the first adapter position.
        ClientScoreResult.ListBean item = (ClientScoreResult.ListBean) accountAdapter.getItem(
            position - accountAdapter.getHeaderViewsCount());
        Bundle bundle = new Bundle();
        // Types 6 and 8 get a toast instead of an order page.
        if (item.type.equals("6") || item.type.equals("8")) {
          showToast("手动调账，暂无数据！");
          return;
        } else {
          bundle.putString("orderId", item.ext_id);
          gotoActivity(OrderDetailActivity.class, bundle);
        }
      }
    });
  }

  @Override
  protected void updateViews(boolean isRefresh) {

  }

  @Override
  public void handleMsg(Message msg) {

    switch (msg.what) {
      case MY_ACCOUNT:
        ClientScoreResult result = (ClientScoreResult) msg.obj;
        // The field now holds only this reply's rows; they are appended to the adapter below.
        listBean = result.getData().getList();
        mHeaderView.setText("积分:" + result.getData().getScore());
        // An empty reply marks the end of data and leaves next unchanged.
        if (listBean.isEmpty()) {
          accountAdapter.noMoreData();
          return;
        }
        if (accountAdapter != null) {
          // next counts non-empty pages, so the following load-more asks for next*count.
          next++;
          accountAdapter.loadComplete();
          accountAdapter.addItems(listBean);
        }
        break;

    }
  }

  public void getAccountData(int page) {

    mDataBusiness.getMyScoreList(mHandler, MY_ACCOUNT, new ClientAccountReq(uid, page, count));
  }

  public class MyAdapter extends BaseQuickAdapter<ClientScoreResult.ListBean> {

    public MyAdapter(Context context) {
      super(context);
    }

    public MyAdapter(Context context, List<ClientScoreResult.ListBean> data) {
      super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
      return R.layout.item_list_account;
    }

    /**
     * Fills one row: the formatted creation time on the left, the type label in the centre and the
     * score on the right, plus an arrow icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ClientScoreResult.ListBean item) {
      ((SuperTextView) helper.getView(R.id.superTextView)).setLeftString(
              TimeUtils.timeStamp2Date(item.created))
         .setCenterString(getType(item.type))
         .setRightString(item.score)
         .setRightIcon(R.drawable.ic_right_arrow);
    }
  }

  /**
   * Maps the type codes 1 to 12 to display labels. Any other non-null code keeps the default
   * label.
   */
  public String getType(String type) {
    String result = "未知";
    switch (type) {
      case "1":
        result = "充值赠送";
        break;
      case "2":
        result = "消费赠送";
        break;
      case "3":
        result = "消费支付";
        break;
      case "4":
        result = "充值撤销";
        break;
      case "5":
        result = "消费撤销";
        break;
      case "6":
        result = "手动扣减";
        break;
      case "7":
        result = "置换赠送";
        break;
      case "8":
        result = "系统添加";
        break;
      case "9":
        result = "置换撤销";
        break;
      case "10":
        result = "顾客转店";
        break;
      case "11":
        result = "消耗赠送";
        break;
      case "12":
        result = "消耗撤销";
        break;
    }
    return result;
  }
}
