/*
 * Shows a paged list of records fetched through retVisitList and drawn by RetVisitAdapter, with
 * pull-to-refresh turned off. getData wires the load-more listener, asks for the first page with
 * id "0" and subscribes to ClientEvent, so an update event clears the list and reloads from the
 * start. Each request is tagged MY_ACCOUNT, and handleMsg matches that tag and appends the
 * returned page to the adapter. The toolbar add item opens AddRetVisitDiaryActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.retvisit;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.RetVisitAdapter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientRetVisitResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddRetVisitDiaryActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.List;

import rx.functions.Action1;

public class RetvisitActivity extends RecyclerViewActivity{
    private final int MY_ACCOUNT = 1;
    /**
     * Holds only the most recently received page, not every loaded row; load-more reads its last
     * item as the paging cursor.
     */
    private List<ClientRetVisitResult.ListBean> listBean;
    private BaseQuickAdapter mAdapter;
    private int next;
    /**
     * Page size sent with every request.
     */
    private int count = 10;

    @Override
    public void initView() {
        mSwipeRefresh.setEnabled(false);
        initToolBar(tool_bar, true, "客勤维护");
        mAdapter = new RetVisitAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext,rv_news_list,false, mAdapter);
    }

    @Override
    public void getData() {
        //上滑加载的请求数据
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                if (!listBean.isEmpty()) {
                    // The id of the last record on the latest page is the cursor for the next
                    // page.
                    requestData(listBean.get(listBean.size() - 1).getId());
                }
            }
        });

        // "0" asks for the first page.
        requestData("0");

        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent event) {
                if (event.checkStatus == ClientEvent.CLIENT_RET_VISIT_UPDATA) {
                    // Clearing first keeps the reloaded first page from being appended after the
                    // old rows.
                    mAdapter.cleanItems();
                    requestData("0");
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientRetVisitResult result = (ClientRetVisitResult) msg.obj;
            listBean = result.getData().getList();
            // Checked before the new page is added, so the empty view is set only when nothing is
            // shown yet, as on the first load or after a clear.
            if (mAdapter.getItemCount() == 0) {
                setmEmptyLayout(listBean);
                mAdapter.setEmptyView(mEmptyLayout);
            }
            // An empty page ends paging: noMoreData is called and loadComplete is skipped.
            if (listBean.isEmpty()) {
                mAdapter.noMoreData();
                return;
            }
            if (mAdapter != null) {
                mAdapter.loadComplete();
                mAdapter.addItems(listBean);
            }

        }
    }

    /**
     * 数据请求
     */
    public void requestData(String id) {
        // For example, requestData("0") asks for the first 10 records.
        ClientAccountReq clientAccountReq = new ClientAccountReq( id, count);
        mDataBusiness.retVisitList(handler, MY_ACCOUNT, clientAccountReq);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_beautiful, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_add){
           gotoActivity(AddRetVisitDiaryActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
