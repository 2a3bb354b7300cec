/*
 * Shows a paged list of group-deal goods fetched by getGroupGoodsList, each row with a countdown,
 * the user's stats and, for boss accounts, store stats, and lets the user share an item to WeChat.
 * Every network request passes mHandler plus one of the integer codes below, and handleMsg reads
 * each reply under the same code, so results come back out of order and are stitched together
 * through fields. Opening the screen fires store-info, share-key and mini-program-name requests,
 * whose results the share paths read later. A share goes out either as a mini-program card
 * (shareLink) or as a poster bitmap drawn off screen (shareWxWithImage). The poster is sent only
 * once the goods image and the mini code image have both loaded.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.GetMiniProCode;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareCommodityResult;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareWxActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.CountTimeUtils;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.michael.easydialog.EasyDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.List;

/**
 * Fragment that owns the list, the share state and the reply handling, and also implements
 * TextWatcher with all three callbacks left empty.
 */
public class AssmbleCommodityTabFragment extends RecyclerViewFragment implements TextWatcher {

    /**
     * The next five codes identify replies in handleMsg, so each must stay distinct from the
     * others.
     */
    private final int NOTICE_LIST = 1;
    private final int SHARE_KEY = 2;
    private final int MINI_CODE = 3;
    private final int MINI_USERNAME = 4;
    private final int STORE_INFO = 5;
    View include_large;
    /**
     * Goods image for the item being shared, used as the card thumbnail and the poster's main
     * picture. It is set to null before each image share, so its value tells whether the load has
     * finished.
     */
    private Bitmap mBitmap;
    /**
     * Store brand image, loaded after the store-info reply and drawn on the poster.
     */
    private Bitmap mBitmapGid;
    /**
     * Mini code image for the chosen item. It is reset with mBitmap, and whichever of the two
     * finishes loading last triggers the poster.
     */
    private Bitmap codeImage;
    /**
     * Value from the share-key reply, sent as inviterUid by getMiniCode. It is null until that
     * reply arrives.
     */
    private String shareKey;
    /**
     * Mini-program name from its own reply, used as the card's userName in shareLink.
     */
    private String miniUsername;
    /**
     * Link flag read from ShopManager. Only the value "2" makes the share button open the menu
     * with both share choices.
     */
    private String isContainURL;
    /**
     * Last list page received, kept so goShare can read the group title from it.
     */
    private ShareCommodityResult bonusTabResult;
    /**
     * Item picked for an image share. getMiniCode and shareWxWithImage both read it, so it must be
     * set before either runs.
     */
    private ShareCommodityResult.ListBean chooseItem;
    private ShopManager shopManager;
    /**
     * Store details from the store-info reply. While this is null the poster is not built and the
     * request is sent again.
     */
    private StoreResult.DataBean sid_result;

    @Override
    public void initViews() {
        // The base class sets up the shared views before the adapter is attached here.
        super.initViews();
        include_large.setVisibility(View.GONE);
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
        // Scrolling to the end calls requestData, which asks for the page at the current offset.
        mAdapter.setRequestDataListener(new OnRequestDataListener() {

            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh resets paging to page 0, clears the rows, turns load-more back on and cancels
        // the running row timers before the first page is requested again.
        if (mAdapter != null) {
            offset = 0;
            mAdapter.cleanItems();
            mAdapter.moreData();
            ((MyAdapter) mAdapter).closeCountDownTimer();
        }
        requestData();
    }

    @Override
    protected void initDatas() {
        // The three requests below run in parallel and share nothing except mHandler. Their
        // results only land in fields used later by the share paths.
        shopManager = ShopManager.getSingleton();
        isContainURL = shopManager.getLink();
        getStoreInfo();
        getKey();
        getMiniUsername();
    }

    @Override
    public void onDestroyView() {
        // Row timers are cancelled here so none keeps writing into rows whose view is gone.
        super.onDestroyView();
        if (mAdapter != null) {
            ((MyAdapter) mAdapter).closeCountDownTimer();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Each case casts msg.obj to the reply type its request expects, so the code and the reply
        // type must stay paired.
        switch (msg.what) {
            case NOTICE_LIST:
                hideLoading();
                ShareCommodityResult result = (ShareCommodityResult) msg.obj;
                bonusTabResult = result;
                if (result != null && result.getData() != null) {
                    List<ShareCommodityResult.ListBean> list = bonusTabResult.getData().getList();
                    if (list != null) {
                        if (mAdapter != null) {
                            // offset counts pages received and grows by one per non-null page.
                            // requestData multiplies it by count to get the start index.
                            offset++;
                            mAdapter.loadComplete();
                            mAdapter.addItems(list);
                        }
                        // An empty adapter after the add means nothing was ever loaded, so the
                        // empty layout is shown instead of a blank list.
                        if (mAdapter.getItemCount() == 0) {
                            mEmptyLayout.setEmptyStatus(3);
                            mAdapter.setEmptyView(mEmptyLayout);
                        } else {
                            // A page shorter than count marks the end. For example, with count 10
                            // a page of 7 items calls noMoreData and stops further loads.
                            if (list.isEmpty() || list.size() < count) {
                                mAdapter.noMoreData();
                            }
                        }
                    } else {
                        // A null list is shown the same way as a list with no items.
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    }
                } else {
                    showToast("数据解析异常");
                }
                break;
            case SHARE_KEY:
                hideLoading();
                CommonResult resultMiniCode = (CommonResult) msg.obj;
                // Stored only. getMiniCode reads it later as inviterUid.
                shareKey = resultMiniCode.getData();
                break;
            case MINI_CODE:
                hideLoading();
                CommonResult resultMiniKey = (CommonResult) msg.obj;
                // The reply holds the mini code image URL. Loading it ends in getCodeImage, which
                // then tries to draw the poster.
                getCodeImage(resultMiniKey.getData());
                break;
            case MINI_USERNAME:
                hideLoading();
                CommonResult resultMiniUsername = (CommonResult) msg.obj;
                miniUsername = resultMiniUsername.getData();
                break;
            case STORE_INFO:
                hideLoading();
                StoreResult storeInfo = (StoreResult) msg.obj;
                // After storing the store details, the brand image is loaded into mBitmapGid. A
                // poster made before that load completes has no brand image.
                sid_result = storeInfo.getData();
                if (sid_result != null) {
                    String url = sid_result.getBrand_image();
                    // The URL is passed through the same resize helper used for every image on
                    // this screen.
                    url = ImageUtil.getResizeImg(url, "500x500x90");
                    // 获得图片
                    Glide.with(application.getBaseContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            hideLoading();
                            mBitmapGid = bitmap;
                        }
                    });
                }
                break;
        }
    }

    public void requestData() {
        showLoading();
        ShareReq params = new ShareReq();
        // The request carries a start index rather than a page number. For example, with offset 2
        // and count 10 it asks for items from index 20.
        params.offset = offset * count;
        params.count = count;
        // Every request in this class turns the data layer's own loading display off before it is
        // sent, and showLoading and hideLoading are called by this class instead.
        mDataBusiness.setIfShow(false);
        mDataBusiness.getGroupGoodsList(mHandler, NOTICE_LIST, params);
    }

    public void getKey() {
        mDataBusiness.setIfShow(false);
        AttendanceReq request = new AttendanceReq();
        request.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(mHandler, SHARE_KEY, request);
    }

    public void getMiniUsername() {
        mDataBusiness.setIfShow(false);
        AttendanceReq request = new AttendanceReq();
        request.id = MyApplication.getInstance().getSid();
        mDataBusiness.getMiniUsername(mHandler, MINI_USERNAME, request);
    }

    public void getMiniCode() {
        // Maps share_type to the goodsType code sent with the request. 4 gives "2", 3 gives "3",
        // and 2 or any other number gives "1". A non-numeric share_type makes Integer.parseInt
        // throw NumberFormatException.
        String goodType = "1";
        if (Integer.parseInt(chooseItem.getShare_type()) == 4) {
            goodType = "2";
        } else {
            goodType = "1";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 3) {
            goodType = "3";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 2) {
            goodType = "1";
        }
        // goods_type 4 replaces the code with "4" when it was "1" and with "6" otherwise. For
        // example, share_type 3 with goods_type 4 first becomes "3" and then "6".
        if(Integer.parseInt(chooseItem.getGoods_type()) == 4){
            if (goodType.equals("1")) {
                goodType = "4";
            }else{
                goodType = "6";
            }
        }
        mDataBusiness.setIfShow(false);
        GetMiniProCode request = new GetMiniProCode();
        request.id = chooseItem.getId();
        // shareKey comes from the earlier share-key reply and is null if that reply has not
        // arrived yet.
        request.inviterUid = shareKey;
        request.type = chooseItem.getTimes_type();
        request.goodsType = goodType;
        request.sid = shopManager.getSid();
        // The reply comes back as MINI_CODE, which loads the code image and then calls
        // shareWxWithImage.
        mDataBusiness.getMiniCode(mHandler, MINI_CODE, request);
    }

    public void getStoreInfo() {
        mDataBusiness.setIfShow(false);
        AttendanceReq request = new AttendanceReq();
        request.id = MyApplication.getInstance().getSid();
        // The same request is sent again from shareWxWithImage when the store details are still
        // missing.
        mDataBusiness.getStoreInfo(mHandler, STORE_INFO, request);
    }

    /**
     * Loads the item's image into mBitmap. type 1 then sends the mini-program card right away. Any
     * other type tries the poster only if the code image is already there, and otherwise leaves
     * the poster to getCodeImage.
     */
    public void getShareImage(final ShareCommodityResult.ListBean item, final int type) {
        String url = item.getImage();
        url = ImageUtil.getResizeImg(url, "500x500x90");
        // 获得图片
        Glide.with(application.getBaseContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();
                mBitmap = bitmap;
                if (type == 1) { // 直接分享小程序
                    shareLink(item);
                } else if (codeImage != null) {
                    shareWxWithImage();
                }
            }
        });
    }

    /**
     * Loads the mini code image into codeImage and always calls shareWxWithImage. That call
     * returns early with a toast if mBitmap is still loading, and the later goods image load
     * completes the share.
     */
    public void getCodeImage(String url) {
        url = ImageUtil.getResizeImg(url, "500x500x90");
        // 获得图片
        Glide.with(application.getBaseContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();
                codeImage = bitmap;
                shareWxWithImage();
            }
        });
    }

    /**
     * Builds and sends a WeChat mini-program card for the item. It needs miniUsername and mBitmap
     * already loaded. getShareImage only calls it after the goods image arrives.
     */
    private void shareLink(ShareCommodityResult.ListBean item) {
        // Without WeChat installed the method stops after a toast and nothing is sent.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            showToast("请安装微信！");
            return;
        }
        // Uses the same share_type to goodsType mapping as getMiniCode, but the goods_type 4 case
        // is handled below by choosing a different page path.
        String goodType = "1";
        if (Integer.parseInt(item.getShare_type()) == 4) {
            goodType = "2";
        } else {
            goodType = "1";
        }
        if (Integer.parseInt(item.getShare_type()) == 3) {
            goodType = "3";
        }
        if (Integer.parseInt(item.getShare_type()) == 2) {
            goodType = "1";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = "http://www.qq.com";
        // 正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = 0;
        // 小程序原始id
        miniProgramObj.userName = miniUsername;
        // 小程序页面路径
        if(Integer.parseInt(item.getGoods_type()) == 4){
            if (goodType.equals("1")) {
                miniProgramObj.path = "/pages/myModule/myCouponDetail/myCouponDetail?id="+ item.getId() + "&goodsType="+ 4 + "&sid=" + MyApplication.getInstance().getSid();
            }else{
                miniProgramObj.path = "/pages/myModule/myCouponDetail/myCouponDetail?id="+ item.getId() + "&goodsType="+ 6 + "&sid=" + MyApplication.getInstance().getSid();
            }
        }else{
            miniProgramObj.path = "/pages/goods/goodsDetails/goodsDetails?id=" + item.getId() + "&type=" + item.getTimes_type() + "&goodsType=" + goodType + "&sid=" + MyApplication.getInstance().getSid();
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 小程序消息title
        msg.title = item.getTitle();
        // 小程序消息desc
        msg.description = "小程序消息Desc";
        // The thumbnail is compressed from mBitmap through ImageUtil.bitmapToByte with the limit
        // 128.
        byte[] bytes = ImageUtil.bitmapToByte(mBitmap, 128);
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        // WXSceneSession sends the card to a WeChat chat instead of Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.iwxapi.sendReq(req);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs when the mini code image has loaded. If the goods image has not loaded yet, it only
     * shows a toast, and the goods image load calls it again when done. The view is built off screen, filled with item, store and code images, then
     * measured, laid out and drawn to a bitmap for WeChat.
     */
    private void shareWxWithImage() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        // The share layout is inflated with no parent, so it is never shown on screen and exists
        // only to be drawn to a bitmap.
        View v = View.inflate(mContext, R.layout.share_commodity_view, null);
        TextView commodity_name_tv = v.findViewById(R.id.commodity_name_tv);
        TextView commodity_price_tv = v.findViewById(R.id.commodity_price_tv);
        TextView commodity_type_tv = v.findViewById(R.id.commodity_type_tv);
        TextView sid_name_tv = v.findViewById(R.id.sid_name_tv);
        TextView sid_addr_tv = v.findViewById(R.id.sid_addr_tv);
        TextView sid_tel_tv = v.findViewById(R.id.sid_tel_tv);
        ImageView commodity_image_iv = v.findViewById(R.id.commodity_image_iv);
        ImageView commodity_code_iv = v.findViewById(R.id.commodity_code_iv);

        ImageView gid_image_iv = v.findViewById(R.id.gid_image_iv);
        commodity_name_tv.setText(chooseItem.getTitle());
        // The price is prefixed with the yen sign, written as a Unicode escape, after
        // StringUtils.isDecimal formats it.
        commodity_price_tv.setText("\u00A5" + StringUtils.isDecimal(chooseItem.getPrice()));
        // Screen width and height become the measure limits in layoutView.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commodity_image_iv.getLayoutParams();// 取控件布局属性对象
        // Makes the goods image square at the window width minus 40dp. For example, a 1080px wide
        // window at density 3 gives 1080 − 120 = 960px for both sides.
        params.width = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);// 修改布局宽度
        params.height = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);// 修改布局高度
        commodity_image_iv.setLayoutParams(params);// 重新设置参数

        commodity_image_iv.setImageBitmap(mBitmap);
        gid_image_iv.setImageBitmap(mBitmapGid);
        commodity_type_tv.setVisibility(View.VISIBLE);
        commodity_type_tv.setText("拼团");
        commodity_code_iv.setImageBitmap(codeImage);
        // Store details are required for the poster. Without them the method shows a toast and
        // requests them again, and the share does not resume on its own, so the user has to start
        // it again.
        if (sid_result != null) {
            sid_name_tv.setText(sid_result.getTitle());
            sid_addr_tv.setText(sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr());
            sid_tel_tv.setText(sid_result.getTel());
            // The view must be measured and laid out before loadBitmapFromView, since that method
            // sizes the bitmap from the view's width and height.
            layoutView(v, width, height);

            v.setDrawingCacheEnabled(true);
            v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            v.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap imageBitmap = loadBitmapFromView(v);
            WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
            // Hands the drawn poster to WeixinUtil.sendImg with the first argument 0.
            weixinUtil.sendImg(0, imageBitmap);
        } else {
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq request = new AttendanceReq();
            request.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(mHandler, STORE_INFO, request);
        }
    }

    /**
     * Sizes a view that has no parent. Width is fixed at the given width, height may grow up to
     * the given height, and the final layout uses the measured size.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, v.getWidth(), v.getHeight());
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        // AT_MOST lets the view take only the height its content needs, capped at the screen
        // height.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用layout方法 --- */
        // 根据值 将control 传进去进行pk值比较然后将结果传出去（决定控件的大小）
        v.measure(measuredWidth, measuredHeight);
        // 布局view 将传进来的参数做layout
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Draws a laid-out view onto a new ARGB_8888 bitmap of the same size. If the view still has
     * zero width or height, Bitmap.createBitmap throws IllegalArgumentException, so layoutView
     * must run first.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 --- */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Adapter for the rows. Besides binding each item it keeps one countdown timer per row view so
     * timers can be replaced when rows are reused and cancelled together.
     */
    public class MyAdapter extends BaseQuickAdapter<ShareCommodityResult.ListBean> {

        /**
         * Indexed by the numeric state string, so states 0 to 4 map to these five labels. Any
         * other number throws inside convert's try block, and the label then becomes the first
         * entry.
         */
        private String[] stateArr = new String[]{"未知", "未启用", "未开始", "进行中", "已结束"};
        /**
         * Timers keyed by the identity hash of each row's countdown TextView, so a reused row
         * finds and replaces its previous timer.
         */
        private SparseArray<CountTimeUtils> countDownCounters = new SparseArray<>();

        public MyAdapter(Context context, List<ShareCommodityResult.ListBean> data) {
            super(context, data);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Cancels every stored timer but leaves them in the map. A later convert on the same view
         * cancels the old one again before storing a new one.
         */
        public void closeCountDownTimer() {
            if (null == countDownCounters) {
                return;
            }
            // 关闭所有倒计时
            int size = countDownCounters.size();
            for (int i = 0; i < size; i++) {
                CountTimeUtils timer = countDownCounters.get(countDownCounters.keyAt(i));
                if (null != timer)
                    timer.cancel();
            }
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final ShareCommodityResult.ListBean item) {
            final ImageView contact_head = viewHolder.getView(R.id.contact_head);
            final TextView count_down_timer_tv = viewHolder.getView(R.id.count_down_timer_tv);
            TextView price_tv = viewHolder.getView(R.id.price_tv);
            TextView people_num_tv = viewHolder.getView(R.id.people_num_tv);
            TextView state_tv = viewHolder.getView(R.id.state_tv);
            LinearLayout share_lin = viewHolder.getView(R.id.share_lin);
            final ImageView share_img = viewHolder.getView(R.id.share_img);
            TextView count_down_state_tv = viewHolder.getView(R.id.count_down_state_tv);
            TextView time_type_tv = viewHolder.getView(R.id.time_type_tv);
            LinearLayout sum_lin = viewHolder.getView(R.id.sum_lin);
            LinearLayout sid_num_lin = viewHolder.getView(R.id.sid_num_lin);
            TextView stat_name_tv = viewHolder.getView(R.id.stat_name_tv);
            TextView store_title_tv = viewHolder.getView(R.id.store_title_tv);

            // Loads the item image with rounded corners, falling back to the default user picture.
            ImageUtil.setRoundImg(application, contact_head, item.getImage(), R.drawable.userpic, "150x150x85", 5);
            viewHolder.setText(R.id.title_tv, item.getTitle());
            viewHolder.setText(R.id.seckill_price_tv, item.getPrice());
            viewHolder.setText(R.id.price_tv, "¥" + item.getGoods_price());
            // goods_price is drawn with strike-through, while price fills seckill_price_tv.
            price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            people_num_tv.setText(item.getNum() + "人团");

            // A reused row still has the timer started for its earlier item. It is cancelled
            // first, or both timers would write into the same TextView.
            CountTimeUtils countDownCounter = countDownCounters.get(count_down_timer_tv.hashCode());
            if (countDownCounter != null) {
                // 停止计时器
                countDownCounter.cancel();
            }

            // Period type 1, 2 and 3 label the value in days, hours and minutes. Any other value
            // leaves the text as the row last had it.
            if (StringUtils.isNotNull(item.getSuc_period_type())) {
                switch (item.getSuc_period_type()) {
                    case "1":
                        time_type_tv.setText("成团周期" + item.getSuc_period_value() + "天");
                        break;
                    case "2":
                        time_type_tv.setText("成团周期" + item.getSuc_period_value() + "小时");
                        break;
                    case "3":
                        time_type_tv.setText("成团周期" + item.getSuc_period_value() + "分钟");
                        break;
                }
            }

            // Rows without "my" stats are cleared explicitly, because reused rows would otherwise
            // still show the previous item's numbers.
            if (item.getMy() != null) {
                viewHolder.setText(R.id.my_num_tv, item.getMy().getCount());
                viewHolder.setText(R.id.my_people_num_tv, item.getMy().getNum());
                viewHolder.setText(R.id.my_amount_tv, item.getMy().getAmount());
            } else {
                viewHolder.setText(R.id.my_num_tv, "");
                viewHolder.setText(R.id.my_people_num_tv, "");
                viewHolder.setText(R.id.my_amount_tv, "");
            }

            // Store stats appear only for boss accounts. The row's heading text depends on
            // AppUtil.isNormalBlauer, and missing store data is blanked the same way as the user's
            // own stats.
            if (AppUtil.isBoss()) {
                sid_num_lin.setVisibility(View.VISIBLE);
                if (AppUtil.isNormalBlauer()){
                    store_title_tv.setText("员工统计:");
                }else{
                    store_title_tv.setText("门店统计:");
                }
                if (item.getStore() != null) {
                    viewHolder.setText(R.id.store_num_tv, item.getStore().getCount());
                    viewHolder.setText(R.id.store_people_num_tv, item.getStore().getNum());
                    viewHolder.setText(R.id.store_amount_tv, item.getStore().getAmount());
                } else {
                    viewHolder.setText(R.id.store_num_tv, "");
                    viewHolder.setText(R.id.store_people_num_tv, "");
                    viewHolder.setText(R.id.store_amount_tv, "");
                }
            } else {
                sid_num_lin.setVisibility(View.GONE);
            }

            try {
                if (StringUtils.isNotNull(item.getState())) {
                    // State "2" shows the countdown with the time-to-start label and grey styling.
                    // "4" hides the countdown and the share button. Every other state uses the
                    // time-to-end label and pink styling.
                    if (item.getState().equals("2")) { // 未开始
                        count_down_timer_tv.setVisibility(View.VISIBLE);
                        count_down_state_tv.setVisibility(View.VISIBLE);
                        share_lin.setVisibility(View.VISIBLE);
                        count_down_state_tv.setText("距离开始仅剩:");
                        sum_lin.setBackgroundResource(R.color.gray_bg);
                        stat_name_tv.setTextColor(getResources().getColor(R.color.narmal));
                        store_title_tv.setTextColor(getResources().getColor(R.color.narmal));
                        stat_name_tv.setBackgroundResource(R.color.gray_color);
                        store_title_tv.setBackgroundResource(R.color.gray_color);
                        people_num_tv.setBackgroundResource(R.drawable.shape_comment_color_gray_color);
                        state_tv.setBackgroundResource(R.drawable.shape_comment_color_gray_color);
                        people_num_tv.setTextColor(getResources().getColor(R.color.narmal));
                        state_tv.setTextColor(getResources().getColor(R.color.narmal));
                    } else if (item.getState().equals("4")) { // 已结束
                        count_down_state_tv.setVisibility(View.GONE);
                        count_down_timer_tv.setVisibility(View.GONE);
                        share_lin.setVisibility(View.GONE);
                        sum_lin.setBackgroundResource(R.color.gray_bg);
                        stat_name_tv.setTextColor(getResources().getColor(R.color.narmal));
                        store_title_tv.setTextColor(getResources().getColor(R.color.narmal));
                        stat_name_tv.setBackgroundResource(R.color.gray_color);
                        store_title_tv.setBackgroundResource(R.color.gray_color);
                        people_num_tv.setBackgroundResource(R.drawable.shape_comment_color_gray_color);
                        state_tv.setBackgroundResource(R.drawable.shape_comment_color_gray_color);
                        people_num_tv.setTextColor(getResources().getColor(R.color.narmal));
                        state_tv.setTextColor(getResources().getColor(R.color.narmal));
                    } else { // 其它
                        count_down_timer_tv.setVisibility(View.VISIBLE);
                        count_down_state_tv.setVisibility(View.VISIBLE);
                        share_lin.setVisibility(View.VISIBLE);
                        count_down_state_tv.setText("距离结束仅剩:");
                        sum_lin.setBackgroundResource(R.color.pink_bg);
                        stat_name_tv.setTextColor(getResources().getColor(R.color.red_));
                        store_title_tv.setTextColor(getResources().getColor(R.color.red_));
                        stat_name_tv.setBackgroundResource(R.color.pink_color);
                        store_title_tv.setBackgroundResource(R.color.pink_color);
                        people_num_tv.setBackgroundResource(R.drawable.shape_comment_color_pink);
                        state_tv.setBackgroundResource(R.drawable.shape_comment_color_pink);
                        people_num_tv.setTextColor(getResources().getColor(R.color.red_));
                        state_tv.setTextColor(getResources().getColor(R.color.red_));
                    }
                    state_tv.setText(stateArr[Integer.parseInt(item.getState())]);
                }

                // Both values are in seconds and are multiplied by 1000 before subtracting, giving
                // milliseconds. For example, time 1000 and end_time 4600 give 3,600,000 ms, a
                // one-hour countdown.
                long currentTime = Long.parseLong(item.getTime()) * 1000;
                long toTime = Long.parseLong(item.getEnd_time()) * 1000;
                long diffTime = toTime - currentTime;

                // Each tick rewrites the row's countdown text, and the timer is stored under the
                // same key that the cancel above looks up.
                CountTimeUtils timer = new CountTimeUtils(diffTime) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        count_down_timer_tv.setText(TimeUtils.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
                countDownCounters.put(count_down_timer_tv.hashCode(), timer);
            } catch (Exception e) {
                viewHolder.setText(R.id.state_tv, "未知");
            }

            share_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the link flag "2" a popup next to the share icon offers both an image
                    // share and a link share. Any other flag goes straight to the image share.
                    if (isContainURL.equals("2")) {
                        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_share_menu, null);

                        final EasyDialog easyDialog = new EasyDialog(mContext)
                                .setLayout(contentView)
                                .setBackgroundColor(mContext.getResources().getColor(R.color.black))
                                .setLocationByAttachedView(share_img)
                                .setAnimationTranslationShow(EasyDialog.DIRECTION_X, 350, 400f, 0f)
                                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_X, 350, 0f, 400f)
                                .setGravity(EasyDialog.GRAVITY_LEFT)
                                .setTouchOutsideDismiss(true)
                                .setMatchParent(false)
                                .setMarginLeftAndRight(24, 24)
                                .setOutsideColor(mContext.getResources().getColor(R.color.transparent))
                                .show();


                        contentView.findViewById(R.id.img_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyDialog.dismiss();
                                // The image share needs chooseItem for getMiniCode and for the
                                // card text. getShareImage with type 0 only loads mBitmap. The
                                // share itself starts once both images have arrived.
                                chooseItem = item;
                                mBitmap = null;
                                codeImage = null;
                                getMiniCode();
                                getShareImage(item, 0);
                            }
                        });

                        // The link share does not set chooseItem or clear the images. It only
                        // loads this item's image and sends the card from shareLink.
                        contentView.findViewById(R.id.link_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyDialog.dismiss();
                                getShareImage(item, 1);
                            }
                        });
                    } else {
                        // Same steps as the image button in the popup. The order matters because
                        // getMiniCode reads chooseItem.
                        chooseItem = item;
                        mBitmap = null;
                        codeImage = null;
                        getMiniCode();
                        getShareImage(item, 0);
                    }
                }
            });
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_group_commodity;
        }

        /**
         * Opens ShareWxActivity with a cloned item, so changing the title and intro does not touch
         * the item shown in the list. It needs a loaded list page for the group title.
         */
        private void goShare(String type, ShareCommodityResult.ListBean item) {
            if (bonusTabResult == null || bonusTabResult.getData() == null) {
                showToast("数据异常");
                return;
            }
            ShareCommodityResult.ListBean result = (ShareCommodityResult.ListBean) item.clone();
            // Type "1" rewrites the title into the promotional price sentence, and any other type
            // keeps the original title.
            if (type.equals("1")) {
                result.setTitle("【" + item.getTitle() + "】,拼团价只要" + StringUtils.isDecimal(item.getPrice()) + "元哦~");
            }
            result.setIntro(bonusTabResult.getData().getGroup_title() + ",科学三阶美容护肤理念，您的私人皮肤护理专家！");
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", result);
            bundle.putString("type", type);
            if (StringUtils.isNotNull(item.getShare_type())) {
                bundle.putString("share_type", item.getShare_type());
            } else {
                bundle.putString("share_type", "");
            }
            if (StringUtils.isNotNull(item.getExt())) {
                // The regex "\\\\" matches a single backslash, so every backslash in ext is
                // removed before it is passed on.
                bundle.putString("ext", item.getExt().replaceAll("\\\\", ""));
            } else {
                bundle.putString("ext", "");
            }
            if (StringUtils.isNotNull(item.getGoods_type())) {
                bundle.putString("goods_type", item.getGoods_type());
            } else {
                bundle.putString("goods_type", "");
            }
            gotoActivity(ShareWxActivity.class, bundle);
        }
    }
}
