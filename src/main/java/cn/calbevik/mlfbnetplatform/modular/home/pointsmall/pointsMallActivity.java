/*
 * Shows a two-column grid of coin-shop goods with the user's coin balance, loading ten items a
 * page and requesting the next page as the list reaches its end. List and detail requests go out
 * through mDataBusiness with the activity's handler and a request code, and handleMsg picks up the
 * matching response. The list case fills pointListArray, isMore and userCoinCount; the detail case
 * opens either the detail screen or the order screen. jumpType carries that choice from the tap
 * that sent the detail request to the response that answers it: a card tap asks for detail mode,
 * and the card's exchange button asks for order mode once the coins suffice.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.util.DisplayUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.pointsMallGoodDteail;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallGoodsResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallListResult;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class pointsMallActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    protected Toolbar tool_bar;
    @BindView(R.id.user_coin)
    TextView user_coin;
    @BindView(R.id.points_rule)
    TextView points_rule;
    @BindView(R.id.points_mall_list)
    RecyclerView points_mall_list;

    /**
     * Starts true and turns false once a response shows the last page was reached; while false,
     * onLoadMore requests nothing further.
     */
    private boolean isMore;
    /**
     * Page number of the list request in flight or last answered, starting at 1; handleMsg
     * compares it with the total page count to decide whether to replace or append.
     */
    private int getPage;
    protected BaseQuickAdapter mAdapter;
    /**
     * Request codes sent with each request and matched in handleMsg's switch, so the two kinds of
     * response can be told apart.
     */
    private final int getCoinGoods=1;
    private final int getGoodsDetail=2;
    /**
     * Height in pixels of each card's image, set in initView and applied to every card in convert.
     */
    private int imgWidth=0;

    private int jumpType=1;//跳转类型 1：详情  2：兑换

    /**
     * Coin balance from the latest list response; the exchange buttons compare it with an item's
     * price, and it is forwarded to the next screen as "userCoin".
     */
    private int userCoinCount=0;

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "金币商城");
        // Window width less a 24 dp margin, split between the two columns; e.g. a 1080 px window
        // with the margin at 72 px gives (1080 - 72) / 2 = 504 px, used as each card's image
        // height.
        imgWidth=(DisplayUtil.getWindowWidth(mContext)-DisplayUtil.dip2px(mContext,24))/2;
        getPage=1;
        isMore=true;
        // Starts empty so the adapter has a list to hold before the first response.
        pointListArray=new ArrayList<>();

        points_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataResult is assigned only when the first list response arrives, so a tap
                // before then does nothing.
                if (dataResult == null) {
                    return;
                }
                String url = dataResult.getData().getRule();
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", url);
                bundle.putString("title", "金币规则");
                gotoActivity(WebViewActivity.class,bundle);
            }
        });

        mAdapter=new MyAdapter(mContext,pointListArray);
        RecyclerViewHelper.initRecyclerViewSV(mContext, points_mall_list, mAdapter, 2);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                pointsMallGoodsResult.DataBean dataBean=pointListArray.get(position);
                // Detail mode: the response to this request opens pointsMallDetailActivity.
                jumpType=1;
                getDetailWithID(dataBean.getId());

            }

        });
        // Advances getPage and requests it, only while more pages remain. getData sends whatever
        // getPage holds at that moment.
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                if (isMore) {
                    getPage++;
                    getData();
                }
            }
        });

    }

    @Override
    public void getData() {

        giftQuestionReq request = new giftQuestionReq();
        //page限制数计算
        request.page = getPage;
        // Ten goods per page; request.page is whatever getPage holds, 1 on the first call and
        // raised by onLoadMore after that.
        request.page_size = 10;
        request.need_coin=1;
        mDataBusiness.setIfShow(false);
        // The response comes back to handleMsg under getCoinGoods.
        mDataBusiness.CoinShop(handler, getCoinGoods, request);

    }

    @Override
    public int getLayoutId() {
        return R.layout.points_mall_activity;
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case getCoinGoods:
                hideLoading();
                // Kept so the rule link can read its URL from the latest response.
                dataResult=(pointsMallListResult) msg.obj;
                // Page 1 replaces the list with this response's items; later pages are appended.
                if (getPage==1){
                    pointListArray=dataResult.getData().getList();
                }else {
                    pointListArray.addAll(dataResult.getData().getList());
                }
                // A total of 0, or a page at or past the total, ends paging; e.g. with 3 total
                // pages, the response to page 3 sets isMore to false and tells the adapter no more
                // data follows, so onLoadMore stops requesting.
                if (dataResult.getData().getTotal_page()==0||getPage>=dataResult.getData().getTotal_page()){
                    isMore=false;
                    mAdapter.noMoreData();
                }
                // The adapter gets the whole list after each page, including a page-1 list that
                // replaced the old one.
                mAdapter.updateItems(pointListArray);
                user_coin.setText(String.valueOf(dataResult.getData().getCoin()));
                userCoinCount=dataResult.getData().getCoin();
                // loadComplete is called only while pages remain, that is, when noMoreData was not
                // called above.
                if (isMore) {
                    mAdapter.loadComplete();
                }
                break;

            case getGoodsDetail:
                // Detail response for the last getDetailWithID call; jumpType, as set by the tap
                // that sent it, picks the screen.
                pointsMallDetailResult dateResult=(pointsMallDetailResult) msg.obj;

                Bundle bundle = new Bundle();
                bundle.putSerializable("getGoodsDetail", dateResult);
                // Both screens get the balance last read from the list response.
                bundle.putInt("userCoin",userCoinCount);
                if (jumpType==1){
                    gotoActivity(pointsMallDetailActivity.class, bundle);
                }else {
                    gotoActivity(pointsOrderActivity.class, bundle);
                }

                break;
        }
    }

    private List<pointsMallGoodsResult.DataBean> pointListArray;
    private pointsMallListResult dataResult;

    /**
     * Requests one item's detail by id; the response arrives in handleMsg under getGoodsDetail,
     * which opens a screen according to jumpType, so callers set jumpType before calling.
     */
    public void getDetailWithID(String strID){

        pointsMallGoodDteail getDetail = new pointsMallGoodDteail();
        getDetail.id = strID;
        mDataBusiness.setIfShow(false);
        mDataBusiness.CoinGoodsDetail(handler, getGoodsDetail, getDetail);


    }


    /**
     * Binds each DataBean to a card with image, title, intro, coin price, struck-through money
     * value and an exchange button whose state depends on stock.
     */
    public class MyAdapter extends BaseQuickAdapter<pointsMallGoodsResult.DataBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<pointsMallGoodsResult.DataBean> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_points_mall;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final pointsMallGoodsResult.DataBean item) {
            // Every bound image gets the same fixed imgWidth height, applied again on each bind.
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, imgWidth);

            ImageView image_view = viewHolder.getView(R.id.points_list_image);
            image_view.setLayoutParams(llParam);

            ImageUtil.setImg(mContext, image_view, item.getImage(), R.drawable.userpic, null);

            TextView points_mall_title = viewHolder.getView(R.id.points_mall_title);
            TextView points_mall_des = viewHolder.getView(R.id.points_mall_des);
            TextView points_mall_coin = viewHolder.getView(R.id.points_mall_coin);
            TextView points_mall_money = viewHolder.getView(R.id.points_mall_money);
            final TextView points_mall_exchange = viewHolder.getView(R.id.points_mall_exchange);

            points_mall_title.setText(item.getTitle());
            points_mall_des.setText(item.getIntro());
            points_mall_coin.setText(String.valueOf(item.getCoin()));


            points_mall_money.setText("¥" + item.getValue_money());
            points_mall_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Items with buy_limit above 0 are capped and sold out once real_sales reaches
            // buy_limit; e.g. with a limit of 50, 50 sold shows sold out and 49 sold still offers
            // exchange. A limit of 0 or less means no cap.
            if (item.getBuy_limit()>0){
                if (item.getReal_sales()<item.getBuy_limit()){
                    // Id captured for the click listener below.
                    final String sendID=item.getId();
                    points_mall_exchange.setText("兑换");
                    points_mall_exchange.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_red_10));

                    points_mall_exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Compared with the balance from the latest list response; too few
                            // coins shows a toast and sends no request.
                            if (userCoinCount<item.getCoin()){
                                showToast("金币不足，请兑换其他商品！");
                            }else {
                                // Order mode: the detail response opens pointsOrderActivity.
                                jumpType=2;
                                getDetailWithID(sendID);
                            }

                        }
                    });
                }else {
                    points_mall_exchange.setText("售罄");
                    points_mall_exchange.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_grey_10));
                    // Card views are reused across items, so the listener set for an earlier item
                    // is removed here; without this a sold-out card could still start an exchange.
                    points_mall_exchange.setOnClickListener(null);
                }

            }else {
                final String sendID=item.getId();
                points_mall_exchange.setText("兑换");
                points_mall_exchange.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_red_10));

                points_mall_exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userCoinCount<item.getCoin()){
                            showToast("金币不足，请兑换其他商品！");
                        }else {
                            jumpType=2;
                            getDetailWithID(sendID);
                        }

                    }
                });
            }



        }
    }
}
