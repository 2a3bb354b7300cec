/*
 * Lists the appointments of one day. getData reads the day and week label from the intent, shows
 * them in the header, requests the day list and subscribes to HomeEvent on the RxBus. An update
 * event reloads the list, and confirm or cancel events send a request for the appointment id.
 * Their replies post an update event and reload. handleMsg fills the adapter and decides which
 * detail screen a tap opens, and onDestroy drops the subscription.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.WeekOrderDayAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeWeekOrderDetailReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDayListResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 某一天的预约列表
 */
public class WeekOrderDayListActivity extends BaseActivity implements IRxBusPresenter {
    Toolbar toolbar;
    ListView lv_news_list;

    SuperTextView superTextView;

    private WeekOrderDayAdapter mAdapter;

    /**
     * The request codes 1, 3 and 4 differ so that handleMsg can tell the list, confirm and cancel
     * replies apart.
     */
    private final int WEEK_ORDER_DAY_LIST = 1;
    /**
     * Day taken from the intent. It is sent with every list request and is also checked against
     * TimeUtils.mondayToSunday() to treat the day as part of the current week.
     */
    private String day;

    /**
     * Latest list reply; the item-click listener reads from it when a row is tapped.
     */
    private HomeWeekOrderDayListResult.DataBean listBean;
    private final int POSTCONFIRM = 3;
    private final int POSTCANCEL = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "预约列表");

    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        day = bundle.getString("day");
        String week = bundle.getString("week");
        superTextView.setVisibility(View.VISIBLE);
        superTextView.setLeftString(week+"("+day+")");
        superTextView.setBackgroundResource(R.color.lightgrey);

        // The list is requested before the RxBus subscription is registered.
        getDayList();


        // Registered through registerRxBus so that unregisterRxBus in onDestroy removes it.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent event) {

                switch (event.checkStatus) {
                    case HomeEvent.HOME_WEEKORDER_UPDATA:
                        getDayList();
                        break;
                    case HomeEvent.HOME_WEEKORDER_CONFIRM:
                        HomeWeekOrderDetailReq req1 = new HomeWeekOrderDetailReq();
                        // event.item must be the appointment id as a String, or the cast fails.
                        req1.id = (String) event.item;
                        mDataBusiness.postConfirm(handler, POSTCONFIRM, req1);
                        break;
                    case HomeEvent.HOME_WEEKORDER_CANCEL:
                        HomeWeekOrderDetailReq req2 = new HomeWeekOrderDetailReq();
                        req2.id = (String) event.item;
                        mDataBusiness.postDel(handler, POSTCANCEL, req2);
                        break;

                        default:
                            break;

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case WEEK_ORDER_DAY_LIST:
                HomeWeekOrderDayListResult result = (HomeWeekOrderDayListResult) msg.obj;
                listBean = result.getData();

                superTextView.setRightString("预约顾客数: "+ listBean.getCount());
                List<String> data = TimeUtils.mondayToSunday();

                // Rows are flagged is_select_day only when the day is one of the days returned by
                // mondayToSunday.
                if (listBean.getList() != null && data.contains(day)) {
                    for (HomeWeekOrderDayListResult.ListBean bean : listBean.getList()) {
                        bean.setIs_select_day(true);
                    }
                }
                // A null or empty list clears the adapter, so rows from an earlier reply do not
                // linger.
                if (listBean.getList() != null && !listBean.getList().isEmpty()) {
                    mAdapter = new WeekOrderDayAdapter(lv_news_list, listBean.getList());
                    lv_news_list.setAdapter(mAdapter);
                    lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // The position indexes listBean's list at tap time, which matches the
                            // adapter built from that same list.
                            bundle.putString("id",listBean.getList().get(position).getId());
                            // Non-boss users tapping a day of the current week open
                            // WeekOrderDetailActivity; bosses, or any day outside that week, open
                            // WeekOrderDetailBossActivity.
                            if (!AppUtil.isBoss() && data.contains(day)) {
                                gotoActivity(WeekOrderDetailActivity.class, bundle);
                            } else {
                                gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                            }

                        }
                    });
                } else {
                    lv_news_list.setAdapter(null);
                }
                break;
            case POSTCONFIRM:
            case POSTCANCEL:
                // Both replies notify other subscribers with an update event and then reload this
                // day's list.
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_WEEKORDER_UPDATA));
                getDayList();
                break;
        }
    }

    @Override
    public <T> void registerRxBus(final Class<T> eventType, Action1<T> action) {
        // Errors in the event stream are only logged.
        Subscription mSubscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        //注册的时候记住加入订阅者
        mRxBus.addSubscription(this, mSubscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before the base class finishes destroying the activity.
        unregisterRxBus();
        super.onDestroy();
    }
    private void getDayList(){
        HomeWeekOrderDetailReq req = new HomeWeekOrderDetailReq();
        req.type = "1";
        req.day = day;
        // The reply is handled in handleMsg under WEEK_ORDER_DAY_LIST.
        mDataBusiness.getWeekOrderDayList(handler, WEEK_ORDER_DAY_LIST, req);
    }
}
