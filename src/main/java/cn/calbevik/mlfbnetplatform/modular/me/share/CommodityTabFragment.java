/*
 * Lists the store's shareable goods in a RecyclerView and lets the user share each one to WeChat,
 * either as a mini-program card or as a poster image. initDatas sends the goods query and three
 * background requests (store info, share key, mini-program username). Their replies come back
 * through handleMsg, keyed by the message codes, and fill fields that sharing reads later. A link
 * share loads the item image with Glide and then builds the mini-program message. An image share
 * records the chosen item and requests a mini-program code; when that code image loads, a poster
 * view is inflated, laid out, drawn to a bitmap and sent. Sharing therefore only has all its
 * inputs once the earlier Handler replies and Glide callbacks have landed.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.GetMiniProCode;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareCommodityResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own TextWatcher on the search box, so clearing the text can reload the list
 * without a separate listener.
 */
public class CommodityTabFragment extends BaseFragment implements TextWatcher{

    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.scan_include)
    View scan_include;
    @BindView(R.id.client_search)
    CustomEditText client_search;
    @BindView(R.id.scan_tv)
    TextView scan_tv;

    /**
     * Each code is passed to one mDataBusiness call and matched in handleMsg to route its reply,
     * so the five values must stay distinct.
     */
    private final int Goods_LIST = 1;
    private final int SHARE_KEY = 2;
    private final int MINI_CODE = 3;
    private final int MINI_USERNAME = 4;
    private final int STORE_INFO = 5;

    private BaseQuickAdapter adapter;
    private List<ShareCommodityResult.ListBean> listBean = new ArrayList<>();
    /**
     * Category read from the fragment's "type" argument and sent with every goods query.
     */
    private String type;
    /**
     * Item whose image share is in progress; it is set before getMiniCode and read again by
     * shareWxWithImage after the code image loads.
     */
    private ShareCommodityResult.ListBean chooseItem;
    /**
     * Filled by the SHARE_KEY reply and sent as inviterUid in mini-code requests; it stays null
     * until that reply arrives.
     */
    private String shareKey;
    private ShopManager shopManager;
    /**
     * Store brand image, loaded after the STORE_INFO reply and drawn onto the poster.
     */
    private Bitmap mBitmapGid;
    /**
     * Most recently loaded item image, used as the link thumbnail and the poster picture; an image
     * share resets it to null first.
     */
    private Bitmap mBitmap;
    /**
     * Mini-program code image loaded from the MINI_CODE reply and placed on the poster.
     */
    private Bitmap codeImage;
    private StoreResult.DataBean sid_result;
    /**
     * Tenant link flag from ShopManager; the value "1" hides the share-link button in every row.
     */
    private String isContainURL;
    /**
     * Mini-program user name from the MINI_USERNAME reply, used as the target of link shares.
     */
    private String miniUsername;
    private ShareCommodityResult result;

    @Override
    protected void initViews() {
        // Hides the standard toolbar and shows the included search bar instead.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);

        client_search.addTextChangedListener(this);
        // Any editor action, such as the keyboard's search key, hides the keyboard and queries
        // with the current text, even empty text; returning true consumes the action.
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }

                requestData(v.getText().toString());

                return true;
            }
        });

        // The search button only queries when the box holds text, unlike the keyboard action.
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                    requestData(client_search.getText().toString());
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        // Requires arguments carrying a "type" string, since the value goes into every goods
        // query.
        type = getArguments().getString("type");
        requestData();
        adapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);

        /**
         * 获取租户信息
         */
        shopManager = ShopManager.getSingleton();
        isContainURL = shopManager.getLink();
        /**
         * 获取店铺信息
         */
        getStoreInfo();
        // Store info, share key and username are fetched once and cached in fields; later shares
        // reuse them, and only store info is requested again, by shareWxWithImage when it is
        // missing.
        getKey();
        getMiniUsername();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    public void handleMsg(Message msg) {
        // Runs for each reply posted to mHandler and uses msg.what to tell the requests apart;
        // each cast assumes the matching request posts that result type.
        switch (msg.what) {
            case Goods_LIST: {
                result = (ShareCommodityResult) msg.obj;
                if (result != null && result.getData() != null) {
                    List<ShareCommodityResult.ListBean> list10 = result.getData().getList();
                    // The adapter check guards a reply that is handled before the adapter exists.
                    if (list10 != null && adapter != null) {
                        adapter.updateItems(list10);

                    }
                    // An empty or missing list switches the shared empty layout to status 3 and
                    // shows it as the adapter's empty view.
                    if (ListUtil.isNull(list10)) {
                        mEmptyLayout.setEmptyStatus(3);
                        if (adapter != null) {
                            adapter.setEmptyView(mEmptyLayout);
                        }
                    }
                } else {
                    // A null result or missing data shows a parse-error toast and leaves the
                    // current rows unchanged.
                    showToast("数据解析异常");
                }
            }
            break;
            case SHARE_KEY: {
                hideLoading();
                shareKey = ((CommonResult) msg.obj).getData();
            }
            break;
            case MINI_CODE: {
                hideLoading();
                // The reply data is the address of the mini-program code image; getCodeImage loads
                // it and then starts the poster share.
                String data = ((CommonResult) msg.obj).getData();
                getCodeImage(data);
            }
            break;
            case MINI_USERNAME: {
                hideLoading();
                miniUsername = ((CommonResult) msg.obj).getData();
            }
            break;
            case STORE_INFO: {
                hideLoading();
                // Store details feed the poster's name, address and phone lines, and the brand
                // image is loaded separately into mBitmapGid.
                sid_result = ((StoreResult) msg.obj).getData();
                if (sid_result != null) {
                    String resizeImg = ImageUtil.getResizeImg(sid_result.getBrand_image(), null);

                    Glide.with(application.getBaseContext()).load(resizeImg).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap bitmap,
                                                            GlideAnimation<? super Bitmap> glideAnimation) {
                                    hideLoading();
                                    mBitmapGid = bitmap;
                                }
                            });
                }
            }
            break;
        }
    }

    /**
     * Binds one goods row: image, title, price, commission, card-type badge, personal and store
     * statistics, and the two share buttons.
     */
    public class MyAdapter extends BaseQuickAdapter<ShareCommodityResult.ListBean> {


        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ShareCommodityResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_commodity;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShareCommodityResult.ListBean item) {
            CircleImageView head = holder.getView(R.id.contact_head);
            LinearLayout sid_num_lin = holder.getView(R.id.sid_num_lin);
            TextView store_title_tv = holder.getView(R.id.store_title_tv);
            // Loads the item image into the round avatar, with userpic as the fallback.
            ImageUtil.setImg(application, head, item.getImage(), R.drawable.userpic, "150x150x85");
            holder.setText(R.id.title_tv, item.getTitle());
            final TextView cardType = holder.getView(R.id.card_type_tv);
            final TextView shareLink = holder.getView(R.id.share_link_tv);
            final TextView shareImage = holder.getView(R.id.share_image_tv);
            final TextView scale_count_tv = holder.getView(R.id.scale_count_tv);
            final TextView scale_tv = holder.getView(R.id.scale_tv);
            TextView price_tv = holder.getView(R.id.price_tv);
            // isContainURL must be non-null here; INVISIBLE hides the link button but keeps its
            // space in the row.
            if (isContainURL.equals("1")){
                shareLink.setVisibility(View.INVISIBLE);
            }

            /**
             * 如果是总管/集团 ，显示总管统计
             */
            if (AppUtil.isBoss()) {
                sid_num_lin.setVisibility(View.VISIBLE);
                // Only the heading text changes with isNormalBlauer; the statistics row shown is
                // the same.
                if (AppUtil.isNormalBlauer()){
                    store_title_tv.setText("员工统计:");
                }else {
                    store_title_tv.setText("门店统计:");
                }

            } else {
                sid_num_lin.setVisibility(View.GONE);
            }

            // Card type "0" hides the badge, "1" labels it by times_type ("1" treatment-course
            // card, "2" single-session card, otherwise hidden), and "2" shows a time-limited card
            // label; any other value leaves the badge as it was.
            switch (item.getCard_type()){
                case "0":
                    cardType.setVisibility(View.GONE);
                    break;
                case "1":
                    cardType.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotNull(item.getTimes_type())&&item.getTimes_type().equals("1")){
                        cardType.setText("疗程卡");
                    }else if (StringUtils.isNotNull(item.getTimes_type())&&item.getTimes_type().equals("2")){
                        cardType.setText("单次卡");
                    }else {
                        cardType.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    cardType.setVisibility(View.VISIBLE);
                    cardType.setText("时效卡");
                    break;
            }

            price_tv.setText(StringUtils.getMoneyNum(item.getPrice()));
            // The scale is shown as a bracketed percent, e.g. "(15%)".
            scale_tv.setText("("+item.getScale()+"%)");
            try {
                // Commission is price times scale over 100, e.g. price 200 and scale 15 give
                // 200*15/100 = 30; a number that fails to parse clears the text instead.
                if (StringUtils.isNotNull(item.getPrice())&&StringUtils.isNotNull(item.getScale())){
                    scale_count_tv.setText(""+StringUtils.getMoneyNum(Double.parseDouble(item.getPrice())*Double.parseDouble(item.getScale())/100));
                }
            } catch (Exception e) {
                scale_count_tv.setText("");
            }
            // Missing personal or store statistics blank their fields so a reused row shows no
            // earlier numbers.
            if (item.getMy() != null) {
                holder.setText(R.id.my_amount_tv, item.getMy().getAmount() + "");
                holder.setText(R.id.my_num_tv, item.getMy().getNum() + "");
            } else {
                holder.setText(R.id.my_amount_tv, "");
                holder.setText(R.id.my_num_tv, "");
            }
            if (item.getStore() != null) {

                holder.setText(R.id.store_amount_tv, item.getStore().getAmount() + "");
                holder.setText(R.id.store_num_tv, item.getStore().getNum() + "");
            } else {
                holder.setText(R.id.store_amount_tv, "");
                holder.setText(R.id.store_num_tv, "");
            }

            // The link share only starts the image load; shareLink runs from the Glide callback
            // once the image is ready.
            shareLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShareImage(item, 1);
                }
            });
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is recorded and the old image cleared first, so shareWxWithImage
                    // can tell whether this item's picture has arrived; the code request and the
                    // image load then run side by side.
                    chooseItem = item;
                    mBitmap = null;
                    getMiniCode();
                    getShareImage(item, 0);
                }
            });
        }
    }

    /**
     * Sends the goods query for the current type and adds the keyword only when
     * StringUtils.isNotNull accepts it.
     */
    public void requestData(String keyword) {
        ShareReq shareReq = new ShareReq();
        shareReq.type = type;
        if (StringUtils.isNotNull(keyword)) {
            shareReq.keyword = keyword;
        }


        mDataBusiness.getShareGoods(mHandler, Goods_LIST, shareReq);
    }

    public void requestData() {
        ShareReq shareReq = new ShareReq();
        shareReq.type = type;

        mDataBusiness.getShareGoods(mHandler, Goods_LIST, shareReq);
    }

    /**
     * Requests the share key for the current store id; the reply is routed to SHARE_KEY.
     */
    public void getKey() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(mHandler, SHARE_KEY, attendanceReq);
    }


    /**
     * Requests the mini-program user name for the current store id; the reply is routed to
     * MINI_USERNAME.
     */
    public void getMiniUsername() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getMiniUsername(mHandler, MINI_USERNAME, attendanceReq);
    }

    /**
     * Maps share_type to goodsType: 4 gives "2", 3 gives "3", 2 and any other value give "1".
     * goods_type 4 then turns "1" into "4" and any other result into "6", e.g. share_type 3 with
     * goods_type 4 gives "3" and then "6". Both fields must parse as integers, or Integer.parseInt
     * throws.
     */
    public void getMiniCode() {

        String goodsType = Integer.parseInt(chooseItem.getShare_type()) == 4 ? "2" : "1";
        if (Integer.parseInt(chooseItem.getShare_type()) == 3) {
            goodsType = "3";
        }
        if (Integer.parseInt(chooseItem.getShare_type())==2){
            goodsType = "1";
        }

        if (Integer.parseInt(chooseItem.getGoods_type())==4){
            if (goodsType.equals("1")){
                goodsType="4";
            }else {
                goodsType="6";
            }
        }

        mDataBusiness.setIfShow(false);
        GetMiniProCode code = new GetMiniProCode();
        code.id = chooseItem.getId();
        // shareKey is still null if the SHARE_KEY reply has not arrived yet.
        code.inviterUid = shareKey;
        code.type = chooseItem.getTimes_type();
        code.goodsType = goodsType;
        code.sid = shopManager.getSid();
        mDataBusiness.getMiniCode(mHandler, MINI_CODE, code);
    }

    /**
     * Requests the current store's details; the reply is routed to STORE_INFO.
     */
    public void getStoreInfo() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(mHandler, STORE_INFO, attendanceReq);
    }

    /**
     * Loads the item image at 500x500x90 into mBitmap. Only type 1 goes straight on to shareLink;
     * type 0 leaves the poster to wait for the code image. The int parameter hides the field of
     * the same name inside this method.
     */
    public void getShareImage(final ShareCommodityResult.ListBean item, final int type) {
        String resizeImg = ImageUtil.getResizeImg(item.getImage(), "500x500x90");

        Glide.with(application.getBaseContext()).load(resizeImg).asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        hideLoading();
                        mBitmap = bitmap;

                        if (type == 1) {
                            shareLink(item);
                        }
                    }
                });
    }

    /**
     * Each loaded code image starts the poster share. If the item image has not arrived yet,
     * shareWxWithImage only shows a wait toast and the share is not repeated.
     */
    public void getCodeImage(String url) {
        String resizeImg = ImageUtil.getResizeImg(url, "500x500x90");

        Glide.with(application.getBaseContext()).load(resizeImg).asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        hideLoading();

                        codeImage = bitmap;
                        shareWxWithImage();
                    }
                });
    }

    /**
     * Shows a toast and stops when WeChat is not installed.
     */
    private void shareLink(ShareCommodityResult.ListBean item) {
        boolean mWXInstall = MyApplication.iwxapi.isWXAppInstalled();
        if (!mWXInstall) {
            showToast("请安装微信！");
            return;
        }

        // Uses the same share_type mapping as getMiniCode; goods_type 4 is handled below in the
        // page path instead.
        String goodsType = Integer.parseInt(item.getShare_type()) == 4 ? "2" : "1";
        if (Integer.parseInt(item.getShare_type()) == 3) {
            goodsType = "3";
        }
        if (Integer.parseInt(item.getShare_type())==2){
            goodsType = "1";
        }

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = miniUsername;     // 小程序原始id

        // Goods with goods_type 4 open the coupon detail page with goodsType 4 or 6. All others
        // open the goods detail page with times_type and the mapped goodsType, e.g. share_type 3
        // gives goodsType=3.
        if (Integer.parseInt(item.getGoods_type())==4){
            if (goodsType.equals("1")){
                miniProgram.path =  "/pages/myModule/myCouponDetail/myCouponDetail?id="+ item.getId() +"&goodsType=4&sid="+MyApplication.getInstance().getSid();
            }else {
                miniProgram.path =  "/pages/myModule/myCouponDetail/myCouponDetail?id="+ item.getId() +"&goodsType=6&sid="+MyApplication.getInstance().getSid();
            }
        }else {
            miniProgram.path =  "/pages/goods/goodsDetails/goodsDetails?id="+ item.getId() +"&type="+item.getTimes_type()+"&goodsType="+goodsType+"&sid="+MyApplication.getInstance().getSid();
        }


        // 自定义信息
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = item.getTitle();                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        // mBitmap was just set by the Glide callback that called this method, and bitmapToByte
        // compresses it with 120 as its limit argument.
        msg.thumbData = ImageUtil.bitmapToByte(mBitmap, 120d);          // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        MyApplication.iwxapi.sendReq(req);
    }

    /**
     * Builds the poster from an inflated layout. It holds the item picture, brand image,
     * mini-program code, name, price and store details; the view is then drawn to a bitmap and
     * sent through WeixinUtil.
     */
    private void shareWxWithImage() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }

        View view = View.inflate(mContext, R.layout.share_commodity_view, null);
        TextView commodity_name_tv = view.findViewById(R.id.commodity_name_tv);
        TextView commodity_price_tv = view.findViewById(R.id.commodity_price_tv);
        TextView commodity_type_tv = view.findViewById(R.id.commodity_type_tv);
        TextView sid_name_tv = view.findViewById(R.id.sid_name_tv);
        TextView sid_addr_tv = view.findViewById(R.id.sid_addr_tv);
        TextView sid_tel_tv = view.findViewById(R.id.sid_tel_tv);
        ImageView commodity_image_iv = view.findViewById(R.id.commodity_image_iv);
        ImageView gid_image_iv = view.findViewById(R.id.gid_image_iv);
        ImageView commodity_code_iv = view.findViewById(R.id.commodity_code_iv);
        commodity_name_tv.setText(chooseItem.getTitle());
        commodity_price_tv.setText("¥" + StringUtils.isDecimal(chooseItem.getPrice()));

        // The screen width becomes the exact measure width and the screen height only an upper
        // bound, so the poster keeps its natural height.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commodity_image_iv.getLayoutParams();
        // The picture is a square whose side is the window width minus 40dp; e.g. if 40dp is 120px
        // on a 1080px-wide window, the side is 960px.
        layoutParams.width = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        layoutParams.height = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        commodity_image_iv.setLayoutParams(layoutParams);
        commodity_image_iv.setImageBitmap(mBitmap);
        gid_image_iv.setImageBitmap(mBitmapGid);

        commodity_type_tv.setVisibility(View.GONE);

        commodity_code_iv.setImageBitmap(codeImage);


        // Without store info nothing is sent: the user is asked to retry and the store request
        // goes out again, and its reply refreshes sid_result and mBitmapGid for the next attempt.
        if (sid_result != null) {
            sid_name_tv.setText(sid_result.getTitle());
            sid_addr_tv.setText(sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr());
            sid_tel_tv.setText(sid_result.getTel());

            // Layout must come before drawing, because an inflated view with no parent has zero
            // size until it is measured and laid out.
            layoutView(view, width, height);
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap shareBitmap = loadBitmapFromView(view);

            WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
            weixinUtil.sendImg(0, shareBitmap);
        } else {
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq attendanceReq = new AttendanceReq();
            attendanceReq.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(mHandler, STORE_INFO, attendanceReq);
        }

    }

    /**
     * Measures v at exactly width and at most height, then lays it out at its measured size from
     * the top-left corner.
     */
    private void layoutView(View v, int width, int height) {
        // Measure the width and height of the specified view.
        // Use MeasureSpec.EXACTLY to make this view fixed to the size in the measure speca.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        // Lay out the view of the specified left, top, right and bottom.
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    // 加载bitmap图片
    private Bitmap loadBitmapFromView(View v) {
        // Uses the size set by layoutView; a zero width or height would make Bitmap.createBitmap
        // throw.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Queries only when StringUtils.isNull accepts the new text; typed text is searched
        // through the editor action or the search button instead.
        if (StringUtils.isNull(s.toString())) {
            requestData(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
