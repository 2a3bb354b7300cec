/*
 * Shows the detail of one commodity, chosen by the "uid" and "type" extras, and gives boss users
 * an edit entry. initView sets the toolbar title from type and puts an inflated header view into a
 * MergeAdapter on the list. getData requests the detail with goodsDetail, and handleMsg takes the
 * CommodityDetailResult under the NIGHT_TODAY_INCOME code, keeps it in dataBean and fills the
 * views by type. invalidateOptionsMenu then reruns onPrepareOptionsMenu, which reads dataBean to
 * show or hide the edit item, and onOptionsItemSelected hands dataBean to an editing screen. A
 * matching MeEvent on the RxBus repeats the request, so the page refills.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CommodityDetailResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProductActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProgrammeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProjectActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 商品详情（项目、产品、护理方案、储值卡）
 */

public class DetailActivity extends BaseActivity implements IRxBusPresenter {

    Toolbar mToolBar;
    ListView listview;
    private MergeAdapter adapter;
    /**
     * Commodity kind from the "type" extra: "1" project, "2" product, "3" care plan, and any other
     * value is treated as a stored-value card for the title. It also picks the edit screen and the
     * handleMsg branch.
     */
    private String type;
    /**
     * Goods id from the "uid" extra, sent as goods_id in every detail request and written back
     * into dataBean.
     */
    private String id;
    private ImageView imageView;
    private TextView type_tv;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    /**
     * Latest detail from the server, null until the first response arrives; the menu code checks
     * for null before using it.
     */
    private CommodityDetailResult.DataBean dataBean;
    private NestFullListView cstFullShowListView;
    /**
     * Request code that tags goodsDetail calls so handleMsg can tell their results apart from
     * other messages.
     */
    private final int NIGHT_TODAY_INCOME = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        // Both extras are required: type is compared with equals below, so the screen cannot open
        // without it.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("uid");
        type = bundle.getString("type");

        String title;
        if (type.equals("1")) {
            title = "项目详情";
        } else if (type.equals("2")) {
            title = "产品详情";
        } else if (type.equals("3")) {
            title = "护理方案详情";
        } else {
            title = "储值卡详情";
        }

        initToolBar(mToolBar, true, title);
        adapter = new MergeAdapter();
        // The whole detail sits in one header view that is the only entry in the MergeAdapter, so
        // the page scrolls as a single list row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_commodity_detail,null);
        imageView = view.findViewById(R.id.top_headimg);
        type_tv = view.findViewById(R.id.type_tv);
        cstFullShowListView = view.findViewById(R.id.cstFullShowListView);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);
        tv_5 = view.findViewById(R.id.tv_5);
        adapter.addView(view);
        listview.setAdapter(adapter);
    }

    @Override
    public void getData() {
        ProductStockReq mBean = new ProductStockReq();
        mBean.goods_id = id;
        // The result comes back on handler and reaches handleMsg with what equal to
        // NIGHT_TODAY_INCOME.
        mDataBusiness.goodsDetail(handler, NIGHT_TODAY_INCOME, mBean);

        // Any MeEvent whose checkStatus is ADD_COMMIDITY_IPDATA reissues the same request, so
        // handleMsg refills the page with fresh data.
        registerRxBus(MeEvent.class, new Action1<MeEvent>() {
            @Override
            public void call(MeEvent meEvent) {
                if (meEvent.checkStatus == MeEvent.ADD_COMMIDITY_IPDATA) {
                    ProductStockReq mBean = new ProductStockReq();
                    mBean.goods_id = id;
                    mDataBusiness.goodsDetail(handler, NIGHT_TODAY_INCOME, mBean);
                }

            }
        });
    }

    /**
     * 创建选项菜单
     *
     * @param menu 菜单对象
     * @return 创建选项菜单成功
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only users for whom both AppUtil checks pass get the edit menu; onPrepareOptionsMenu
        // tests the same pair before findItem, because item_edit exists only when this menu was
        // inflated.
        if (AppUtil.isBoss() && AppUtil.isInitBoss()) {
            getMenuInflater().inflate(R.menu.menu_client_edit, menu);
        }
        return true;
    }

    /**
     * 准备创建选项菜单
     *
     * @param menu 菜单对象
     * @return true则显示该menu,false 则不显示
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (AppUtil.isBoss() && AppUtil.isInitBoss()) {
            // The edit item is hidden only when loaded data has sid "0"; while dataBean is still
            // null, the item stays visible.
            if (dataBean != null && StringUtils.isNotNull(dataBean.sid) && dataBean.sid.equals("0")) {
                menu.findItem(R.id.item_edit).setVisible(false);
            } else {
                menu.findItem(R.id.item_edit).setVisible(true);
            }

        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 菜单选中事件
     *
     * @param item item对象
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //判断哪个菜单被点击
        if (item.getItemId() == R.id.item_edit) {
            // A tap before the first response arrives only shows a toast, since there is nothing
            // to pass to the edit screen.
            if (dataBean == null) {
                showToast("未获取到数据");
                return super.onOptionsItemSelected(item);
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("item", dataBean);
            // Type "1" opens the project editor and "2" the product editor; every other type,
            // including the card case, opens AddProgrammeActivity and also gets the uid.
            if (type.equals("1")) {
                gotoActivity(AddProjectActivity.class, bundle);
            } else if (type.equals("2")) {
                gotoActivity(AddProductActivity.class, bundle);
            } else {
                bundle.putString("uid", id);
                gotoActivity(AddProgrammeActivity.class, bundle);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NIGHT_TODAY_INCOME:
                CommodityDetailResult result = (CommodityDetailResult) msg.obj;
                // The server's id is replaced with the id this screen was opened with, so the
                // Parcelable handed to the editors carries it.
                dataBean = result.getData();
                dataBean.id = id;

                // Only the first comma-separated image is shown, e.g. "a.jpg,b.jpg" loads a.jpg. A
                // value made only of commas splits to zero elements, which the length check skips.
                String[] image = dataBean.image.split(",");
                if (image.length != 0) {
                    ImageLoader.loadFitCenter(mContext,image[0], imageView,R.drawable.userpic);
                }

                tv_1.setText(dataBean.title);
                if (StringUtils.isNotNull(dataBean.category)) {
                    type_tv.setVisibility(View.VISIBLE);
                    type_tv.setText(dataBean.category);
                } else {
                    type_tv.setVisibility(View.GONE);
                }

                // Reruns onPrepareOptionsMenu now that dataBean is set, so the edit item's
                // visibility follows the loaded sid.
                invalidateOptionsMenu();
                // Types outside "1" to "3" get only title, category and intro; tv_2 to tv_4 are
                // not set for them.
                switch (type) {
                    case "1"://项目
                        // When AppUtil.getPeriod gives an empty string for period_type, the
                        // project shows service time plus single and course prices, and a missing
                        // price hides its line. Otherwise only the plain price is shown.
                        if (AppUtil.getPeriod(dataBean.period_type).equals("")) {
                            tv_2.setText("时长:" + dataBean.service_time + "分钟");
                            if (StringUtils.isNull(dataBean.price_single)) {
                                tv_3.setVisibility(View.GONE);
                            } else {
                                tv_3.setText("单次价格:" + dataBean.price_single + "元");
                            }
                            if (StringUtils.isNull(dataBean.price_period)) {
                                tv_4.setVisibility(View.GONE);
                            } else {
                                tv_4.setText("疗程价格:" + dataBean.price_period + "元/" + dataBean.consume_times + "次");
                            }

                        } else {
                            tv_2.setText("价格:" + dataBean.price + "元");
                            tv_3.setVisibility(View.GONE);
                            tv_4.setVisibility(View.GONE);

                        }
                        break;
                    case "2"://产品
                        tv_2.setText("价格:" + dataBean.price + "元");
                        tv_3.setVisibility(View.GONE);
                        tv_4.setVisibility(View.GONE);
                        break;
                    case "3"://护理方案

                        tv_2.setText("价格:" + dataBean.price + "元");
                        tv_3.setText("项目数:" + dataBean.card_count);
                        tv_4.setText("产品数:" + dataBean.pro_count);

                        // The care plan's detail items are listed in the nested list, one red
                        // SuperTextView row per item.
                        NestFullListViewAdapter<HomeAddOrderResult.ListBean> adapter = new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_list_account_, dataBean.detail) {

                            @Override
                            public void onBind(int pos, HomeAddOrderResult.ListBean beanT, NestFullViewHolder holder) {
                                SuperTextView tv = holder.getView(R.id.superTextView);
                                tv.setLeftTextColor(getResources().getColor(R.color.red_));
                                tv.setCenterTextColor(getResources().getColor(R.color.red_));
                                tv.setRightTextColor(getResources().getColor(R.color.red_));

                                // Titles of 10 or more characters are cut to their first 10 with
                                // "..." added, so a 12-character title shows 10 characters plus
                                // "..."; a title of exactly 10 also gains "...".
                                if (beanT.getTitle().length() >= 10) {
                                    tv.setLeftString(beanT.getTitle().substring(0, 10) + "...");
                                } else {
                                    tv.setLeftString(beanT.getTitle());
                                }
                                // Type "1" items and items with card_type "2" show price times
                                // count. Other items show the single price, and when a period
                                // price exists it replaces that text because it is set last.
                                if (beanT.getType().equals("1")) {
                                    tv.setRightString(beanT.getPrice() + "元*" + beanT.getNum());
                                } else if (beanT.getCard_type().equals("2")) {
                                    tv.setRightString(beanT.getPrice() + "元*" + beanT.getNum());

                                } else {
                                    if (!StringUtils.isNull(beanT.getPrice_single())) {

                                        tv.setRightString(beanT.getPrice_single() + "元/次*" + beanT.getNum());
                                    }
                                    if (!StringUtils.isNull(beanT.getPrice_period())) {
                                        tv.setRightString(beanT.getPrice_period() + "元/" + beanT.getConsume_times() + "次*" + beanT.getNum());

                                    }
                                }

                            }
                        };

                        cstFullShowListView.setAdapter(adapter);
                        break;
                }

                tv_5.setText(dataBean.intro);

                break;
        }
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors from the subscription are only logged, and the subscription is stored under this
        // activity, so unregisterRxBus can cancel all of them in one call.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
