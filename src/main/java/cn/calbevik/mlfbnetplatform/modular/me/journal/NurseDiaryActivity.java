/*
 * Shows a paged, searchable list of nurse diary entries, asking mDataBusiness for ten rows per
 * request and receiving each answer as a Message in handleMsg. getData asks for the first page
 * under code MY_ACCOUNT, and the adapter's load-more callback asks for later pages at offset next
 * * count. A keyboard submit, the scan button, emptying the search field and a ClientEvent with
 * status CLIENT_NURSE_DIARY_UPDATA each reload under MY_ACCOUNT + reloads. handleMsg ignores
 * reload answers that a newer reload has outdated, and for the current reload it clears the rows
 * before adding the page. Tapping a row opens NurseDiaryDetailActivity with the row's id and type,
 * and the menu's add item opens AddArbitrarilyNurseDiaryActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.NurseDiaryAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class NurseDiaryActivity extends BaseActivity implements IRxBusPresenter, TextWatcher {

    /**
     * NurseDiaryActivity_ViewBinding fills these from the layout, and it routes clicks on add_fab
     * to onClick.
     */
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    FloatingActionButton add_fab;
    Toolbar toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;

    /**
     * Created at the end of initView over listBean. getData sets its listeners, so getData must
     * run after initView.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Message code for plain page loads. Any code above it marks a reload, as handled in
     * handleMsg.
     */
    private final int MY_ACCOUNT = 1;
    /**
     * Reloads asked by the 402 event, a keyboard submit, the scan button or clearing the field so
     * far. A reload's answer comes back under the code
     * MY_ACCOUNT + reloads: the latest one replaces the rows, the answer of a reload asked again
     * since then is dropped, so two reloads on their way at once don't both add their rows.
     */
    private int reloads;
    /**
     * Number of non-empty pages added since the last reset, which sets the next offset: after two
     * non-empty answers, load-more asks for offset 2 * 10 = 20.
     */
    private int next;
    /**
     * handleMsg reassigns this to each answer's page, so it then holds only the latest page.
     * onLoadMore asks for more only while that page is non-empty.
     */
    private List<ClientNurseDiaryResult.ListBean> listBean = new ArrayList<>();
    /**
     * Search text sent with every request. A submit or the scan button sets it from the field, and
     * emptying the field resets it to "".
     */
    private String keyWord = "";
    /**
     * Page size sent as count with every request and used as the multiplier for load-more offsets.
     */
    private int count = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nurse_diary;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "我的护理记录");
        // Pull-to-refresh is off, so the list restarts only through the search controls and the
        // RxBus event.
        swipe_refresh.setEnabled(false);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        if (AppUtil.isBoss()) {
            client_search.setHint("输入顾客姓名、手机号、或美容师名称");
        } else {
            client_search.setHint("输入顾客姓名、手机号");
        }
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard, then restarts the list from offset 0 with the field's text
                // as keyword. Returning true consumes the editor action.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(NurseDiaryActivity.this.getWindow().getDecorView().getWindowToken(),
                            0);
                }
                mAdapter.cleanItems();
                next = 0;
                keyWord = v.getText().toString();
                // Bumping reloads before the request tags this answer as the newest, so handleMsg
                // ignores the answer of any earlier reload still on its way.
                reloads++;
                requestData(next, MY_ACCOUNT + reloads);
                return true;
            }
        });

        scan_tv.setVisibility(View.VISIBLE);
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the field holds text, because emptying the field already reloads
                // through onTextChanged.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(NurseDiaryActivity.this.getWindow().getDecorView().getWindowToken(),
                                0);
                    }
                    mAdapter.cleanItems();
                    next = 0;
                    keyWord = client_search.getText().toString();
                    reloads++;
                    requestData(next, MY_ACCOUNT + reloads);
                }
            }
        });

        // The adapter must exist before getData runs, since getData attaches the load-more and
        // item-click listeners to it.
        mAdapter = new NurseDiaryAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    public void getData() {
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more is skipped after an empty answer, so paging stops once the server
                // returns no rows.
                if (!listBean.isEmpty()) {
                    requestData(next * count);
                }
            }
        });
        // The first page goes out under plain MY_ACCOUNT, so handleMsg appends it without clearing
        // anything.
        requestData(0);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row's id and type under the keys "id" and "type" to the detail
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", ((ClientNurseDiaryResult.ListBean) mAdapter.getItem(position)).getId());
                bundle.putString("type", ((ClientNurseDiaryResult.ListBean) mAdapter.getItem(position)).getType());
                gotoActivity(NurseDiaryDetailActivity.class, bundle);
            }
        });
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // Only the update status triggers a reload. It keeps the current keyWord, and
                // handleMsg resets next and the rows when the answer arrives.
                if (clientEvent.checkStatus == ClientEvent.CLIENT_NURSE_DIARY_UPDATA) {
                    reloads++;
                    requestData(0, MY_ACCOUNT + reloads);
                }
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {
        // A code above MY_ACCOUNT is a reload. If reloads has moved on since it was sent, the
        // answer is ignored; otherwise the rows and next are reset, and the answer is handled as a
        // plain page. For example, with reloads at 3, an answer with what 3 (MY_ACCOUNT + 2) is
        // ignored, while one with what 4 replaces the list.
        int what = msg.what;
        if (what > MY_ACCOUNT) {
            if (what != MY_ACCOUNT + reloads) {
                return;
            }
            mAdapter.cleanItems();
            next = 0;
            what = MY_ACCOUNT;
        }
        switch (what) {
            case MY_ACCOUNT:
                // Keeps only this page in listBean, which onLoadMore reads to decide whether to
                // ask for more.
                listBean = ((ClientNurseDiaryResult) msg.obj).getData().getList();
                // The empty view is set up only while the adapter reports no items, which is the
                // case for a first page or after a reset.
                if (mAdapter.getItemCount() == 0) {
                    setmEmptyLayout(listBean);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                // An empty page ends paging. Otherwise next counts this page, so the next
                // load-more offset moves on by count, and the rows are appended.
                if (listBean.isEmpty()) {
                    mAdapter.noMoreData();

                } else {
                    if (mAdapter != null) {
                        next++;
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reacts only when the field becomes empty, as StringUtils.isNull judges it. It clears the
        // rows and the keyword and reloads the unfiltered list. Typing text triggers no request
        // until a submit or the scan button.
        if (StringUtils.isNull(s.toString())) {
            mAdapter.cleanItems();
            next = 0;
            keyWord = "";
            reloads++;
            requestData(next, MY_ACCOUNT + reloads);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 请求数据
     */
    public void requestData(int offset) {
        // Plain page request, whose answer handleMsg appends and never treats as a reload.
        requestData(offset, MY_ACCOUNT);
    }

    public void requestData(int offset, int what) {
        // Builds the request from the current keyWord, the given offset and count, and passes it
        // with handler and what to mDataBusiness. handleMsg expects the answer back under that
        // what, with a ClientNurseDiaryResult in obj.
        ClientAccountReq clientAccountReq = new ClientAccountReq();
        clientAccountReq.keyword = keyWord;
        clientAccountReq.offset = offset;
        clientAccountReq.count = count;
        mDataBusiness.nurseDiaryList(handler, what, clientAccountReq);
    }


    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action1) {
        // Subscribes action1 to events of eventType, logs any error on the stream, and files the
        // subscription under this activity so that unregisterRxBus can drop it.
        Subscription rxSubscription = mRxBus.doSubscribe(eventType,
                action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        mRxBus.addSubscription(this, rxSubscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes everything registered under this activity when it is destroyed.
        unregisterRxBus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_client_beautiful, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item opens AddArbitrarilyNurseDiaryActivity, and every item is then passed on to
        // the base class.
        switch (item.getItemId()) {
            case R.id.item_add:
                gotoActivity(AddArbitrarilyNurseDiaryActivity.class);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
