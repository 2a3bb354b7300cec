/*
 * Lists shareable goods for the current store and lets the user share each one to WeChat, either
 * as a mini-program card or as a poster image built on the device. getData reads the list type
 * from the intent and requests the goods list. It also fires requests for store info, the share
 * key and the mini-program username. Every response comes back through handleMsg, keyed by the
 * what constants, and is stored in fields that the later share steps read. The link path loads the
 * product image and then builds a mini-program message; the poster path waits for the code image
 * and the product image, draws an inflated layout into a bitmap and sends it. Text in the search
 * box re-requests the list with a keyword.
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

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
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
 * Acts as its own TextWatcher for the search box, so that clearing the box reloads the unfiltered
 * list.
 */
public class newShareCommodityActivity extends BaseActivity implements TextWatcher {
    RecyclerView rv_news_list;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;
    /**
     * Holds the last goods-list response; each Goods_LIST message replaces it.
     */
    private ShareCommodityResult result;
    private BaseQuickAdapter adapter;
    private ShopManager shopManager;
    /**
     * Holds the store details from the STORE_INFO response; shareWxWithImage will not build a
     * poster while this is null.
     */
    private StoreResult.DataBean sid_result;

    /**
     * Sends only the type taken from the intent, so getData must set type before calling this.
     */
    public void requestData() {
        ShareReq req = new ShareReq();
        req.type = type;
        mDataBusiness.getShareGoods(handler, Goods_LIST, req);
    }

    public void requestData(String keyword) {
        ShareReq req = new ShareReq();
        req.type = type;
        // A null or empty keyword leaves keyword unset, which makes this the same request as
        // requestData().
        if (StringUtils.isNotNull(keyword)) {
            req.keyword = keyword;
        }
        mDataBusiness.getShareGoods(handler, Goods_LIST, req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "分享商品");
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard and searches the current text, even when it is empty;
                // returning true consumes the action whatever actionId arrives.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                requestData(v.getText().toString());
                return true;
            }
        });

        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button does nothing while the box is empty; clearing the box is
                // handled in onTextChanged instead.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    requestData(client_search.getText().toString());
                }
            }
        });
    }

    /**
     * Holds the list type from the intent extra "type"; it is sent with every list request.
     */
    private String type;

    @Override
    public void getData() {
        // Must run before requestData, which copies type into the request.
        type = getIntent().getExtras().getString("type");
        requestData();
        // The adapter wraps listBean, which starts empty; list responses later replace its items
        // through updateItems.
        adapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);
        shopManager = ShopManager.getSingleton();
        // Reads the link flag once; convert hides the link button of every row when the flag
        // equals "1".
        isContainURL = shopManager.getLink();
        // These three requests fill sid_result, shareKey and miniUsername, which the share paths
        // read later; nothing here waits for them to arrive.
        getStoreInfo();
        getKey();
        getMiniUsername();
    }

    /**
     * Message codes for handleMsg: each request passes one together with the handler so responses
     * can be told apart, so the values must stay distinct.
     */
    private static final int Goods_LIST = 1;
    private static final int SHARE_KEY = 2;
    private static final int MINI_CODE = 3;
    private static final int MINI_USERNAME = 4;
    private static final int STORE_INFO = 5;
    private String isContainURL;
    /**
     * Inviter id sent with each mini-program code request; it stays null until the SHARE_KEY
     * response arrives.
     */
    private String shareKey;
    /**
     * Product image for the current share; each poster tap resets it to null so a stale image is
     * not drawn.
     */
    private Bitmap mBitmap;
    /**
     * Store brand image, loaded once store info arrives and drawn into the poster as it is.
     */
    private Bitmap mBitmapGid;
    /**
     * Mini-program code image; the poster is built only once both this and mBitmap are set.
     */
    private Bitmap codeImage;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case Goods_LIST:
                result = (ShareCommodityResult) msg.obj;
                // A null response or a response with no data shows a toast and leaves the current
                // rows unchanged.
                if (result == null || result.getData() == null) {
                    showToast("数据解析异常");
                    return;
                }
                List<ShareCommodityResult.ListBean> list = result.getData().getList();
                if (list != null && adapter != null) {
                    adapter.updateItems(list);
                }
                // A null list leaves the adapter's old items in place, while an empty list is
                // passed to updateItems and then the empty layout is attached.
                if (ListUtil.isNull(list)) {
                    //启用空视图
                    mEmptyLayout.setEmptyStatus(3);
                    if (adapter != null) {
                        adapter.setEmptyView(mEmptyLayout);
                    }
                }
                break;
            case SHARE_KEY:
                hideLoading();
                CommonResult obj = (CommonResult) msg.obj;
                shareKey = obj.getData();
                break;
            case MINI_USERNAME:
                hideLoading();
                CommonResult result1 = (CommonResult) msg.obj;
                miniUsername = result1.getData();
                break;
            case MINI_CODE:
                hideLoading();
                CommonResult codeResult = (CommonResult) msg.obj;
                // The response data is the URL of the code image; loading it continues the poster
                // path.
                getCodeImage(codeResult.getData());
                break;
            case STORE_INFO:
                hideLoading();
                StoreResult storeResult = (StoreResult) msg.obj;
                sid_result = storeResult.getData();
                if (sid_result != null) {
                    // Loads the brand image for the poster; until it arrives, mBitmapGid stays
                    // null and any poster built in the meantime shows no brand image.
                    String url = ImageUtil.getResizeImg(sid_result.getBrand_image(), null);
                    Glide.with(application.getBaseContext()).load(url).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<?
                                        super Bitmap> glideAnimation) {
                                    hideLoading();
                                    mBitmapGid = resource;
                                }
                            });
                }
                break;
        }


    }

    /**
     * Binds one ShareCommodityResult.ListBean per row and gives each row a link-share button and a
     * poster-share button.
     */
    public class MyAdapter extends BaseQuickAdapter<ShareCommodityResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ShareCommodityResult.ListBean> dataList) {
            super(context, dataList);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_commodity;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShareCommodityResult.ListBean item) {
            CircleImageView contact_head = holder.getView(R.id.contact_head);
            LinearLayout sid_num_lin = holder.getView(R.id.sid_num_lin);
            TextView sid_name_tv = holder.getView(R.id.store_title_tv);

            ImageUtil.setImg(application, contact_head, item.getImage(), R.drawable.userpic,
                    "150x150x85");
            holder.setText(R.id.title_tv, item.getTitle());
            TextView card_type_tv = holder.getView(R.id.card_type_tv);
            TextView share_link_tv = holder.getView(R.id.share_link_tv);
            TextView share_image_tv = holder.getView(R.id.share_image_tv);
            TextView scale_count_tv = holder.getView(R.id.scale_count_tv);
            TextView scale_tv = holder.getView(R.id.scale_tv);
            TextView price_tv = holder.getView(R.id.price_tv);
            // Uses the flag set in getData: "1" hides the link button, and any other value leaves
            // its visibility unchanged.
            if (isContainURL.equals("1")) {
                share_link_tv.setVisibility(View.INVISIBLE);
            }

            // Only boss accounts see the statistics row, and its label depends on isNormalBlauer.
            if (AppUtil.isBoss()) {
                sid_num_lin.setVisibility(View.VISIBLE);
                if (AppUtil.isNormalBlauer()) {
                    sid_name_tv.setText("员工统计:");
                } else {
                    sid_name_tv.setText("门店统计:");
                }
            } else {
                sid_num_lin.setVisibility(View.GONE);
            }

            // Card badge: "0" hides it; "1" shows a label chosen by times_type "1" or "2" and
            // hides it for any other times_type; "2" shows a fixed label. Any other card type
            // leaves the badge as the recycled row had it.
            switch (item.getCard_type()) {
                case "0":
                    card_type_tv.setVisibility(View.GONE);
                    break;
                case "1":
                    card_type_tv.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotNull(item.getTimes_type()) && item.getTimes_type().equals(
                            "1")) {
                        card_type_tv.setText("疗程卡");
                    } else if (StringUtils.isNotNull(item.getTimes_type()) && item.getTimes_type().equals("2")) {
                        card_type_tv.setText("单次卡");
                    } else {
                        card_type_tv.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    card_type_tv.setVisibility(View.VISIBLE);
                    card_type_tv.setText("时效卡");
                    break;
            }

            price_tv.setText(StringUtils.getMoneyNum(item.getPrice()));
            scale_tv.setText("(" + item.getScale() + "%)");

            // Commission is price × scale / 100; for example, price "200" and scale "15" give 30
            // before getMoneyNum formats it. A non-numeric value throws inside parseDouble and
            // blanks the text, while an empty field leaves whatever text the recycled row held.
            try {
                if (StringUtils.isNotNull(item.getPrice()) && StringUtils.isNotNull(item.getScale
                        ())) {
                    scale_count_tv.setText("" + StringUtils.getMoneyNum(Double.parseDouble(item.getPrice()) * Double.parseDouble(item.getScale()) / 100));
                }
            } catch (Exception e) {
                scale_count_tv.setText("");
            }

            // Missing sub-objects give blank statistics, so a recycled row does not keep the
            // numbers of an earlier item.
            if (item.getMy() != null) {
                holder.setText(R.id.my_amount_tv, "" + item.getMy().getAmount());
                holder.setText(R.id.my_num_tv, "" + item.getMy().getNum());
            } else {
                holder.setText(R.id.my_amount_tv, "");
                holder.setText(R.id.my_num_tv, "");
            }

            if (item.getStore() != null) {
                holder.setText(R.id.store_amount_tv, "" + item.getStore().getAmount());
                holder.setText(R.id.store_num_tv, "" + item.getStore().getNum());
            } else {
                holder.setText(R.id.store_amount_tv, "");
                holder.setText(R.id.store_num_tv, "");
            }

            share_link_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Link share loads the product image first, and the mini-program card is sent
                    // from that load's callback.
                    getShareImage(item, 1);
                }
            });
            share_image_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chooseItem must be set before getMiniCode, which reads it. The code image
                    // and the product image then load in parallel, and the poster is built when
                    // both images have arrived.
                    chooseItem = item;
                    mBitmap = null;
                    codeImage = null;
                    getMiniCode();
                    getShareImage(item, 0);
                }
            });
        }
    }

    private String miniUsername;
    private ShareCommodityResult.ListBean chooseItem;
    /**
     * Backing list handed to the adapter in getData.
     */
    private List<ShareCommodityResult.ListBean> listBean = new ArrayList<>();

    /**
     * Requests the share key for the application's current sid; the answer arrives as SHARE_KEY
     * and is stored for getMiniCode.
     */
    public void getKey() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(handler, SHARE_KEY, req);
    }

    public void getMiniUsername() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getMiniUsername(handler, MINI_USERNAME, req);
    }

    /**
     * Maps the item to a goodsType code. share_type 4 gives "2", share_type 3 gives "3", and 2 or
     * any other value gives "1". Then goods_type 4 turns "1" into "4" and anything else into "6".
     * For example, share_type 3 with goods_type 4 gives "6". Both fields must be integer strings
     * for parseInt.
     */
    public void getMiniCode() {
        String goods_type_new = "1";
        if (Integer.parseInt(chooseItem.getShare_type()) == 4) {
            goods_type_new = "2";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 3) {
            goods_type_new = "3";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 2) {
            goods_type_new = "1";
        }

        if (Integer.parseInt(chooseItem.getGoods_type()) == 4) {
            if (goods_type_new.equals("1")) {
                goods_type_new = "4";
            } else {
                goods_type_new = "6";
            }
        }

        mDataBusiness.setIfShow(false);
        GetMiniProCode req = new GetMiniProCode();
        req.id = chooseItem.getId();
        // Uses shareKey from the SHARE_KEY response; if that response has not arrived yet,
        // inviterUid is sent as null.
        req.inviterUid = shareKey;
        req.type = chooseItem.getTimes_type();
        req.goodsType = goods_type_new;
        // The sid here comes from ShopManager, while the other requests in this class use the sid
        // held by MyApplication.
        req.sid = shopManager.getSid();
        mDataBusiness.getMiniCode(handler, MINI_CODE, req);
    }

    public void getStoreInfo() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(handler, STORE_INFO, req);
    }


    /**
     * The type parameter hides the activity's list-type field: here 1 means link share and 0 means
     * poster.
     */
    public void getShareImage(final ShareCommodityResult.ListBean listData, final int type) {
        String url = ImageUtil.getResizeImg(listData.getImage(), "500x500x90");
        Glide.with(application.getBaseContext()).load(url).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                            glideAnimation) {
                        hideLoading();
                        mBitmap = resource;
                        if (type == 1) {
                            shareLink(listData);
                        } else if (listData == chooseItem && codeImage != null) {
                            shareWxWithImage();
                        }
                    }
                });
    }

    public void getCodeImage(String url) {
        String url2 = ImageUtil.getResizeImg(url, "500x500x90");
        Glide.with(application.getBaseContext()).load(url2).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                            glideAnimation) {
                        hideLoading();
                        codeImage = resource;
                        // shareWxWithImage returns early while mBitmap is null; in that case
                        // getShareImage builds the poster once the product image arrives.
                        shareWxWithImage();
                    }
                });
    }

    private void shareLink(ShareCommodityResult.ListBean listBean) {
        // Stops with a toast when WeChat is not installed, before any message is built.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            showToast("请安装微信！");
            return;
        }
        // Applies the same share_type mapping as getMiniCode but without the goods_type step,
        // which is expressed through the page path below instead.
        String goods_type_new = "1";
        if (Integer.parseInt(listBean.getShare_type()) == 4) {
            goods_type_new = "2";
        }
        if (Integer.parseInt(listBean.getShare_type()) == 3) {
            goods_type_new = "3";
        }
        if (Integer.parseInt(listBean.getShare_type()) == 2) {
            goods_type_new = "1";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        // Comes from the MINI_USERNAME response; if that response has not arrived, the card has no
        // mini-program user name.
        miniProgramObj.userName = miniUsername;     // 小程序原始id
        // Goods type 4 opens the coupon detail page with goodsType 4 or 6; other goods open the
        // goods detail page with times_type and the mapped code. For example, share_type 4,
        // goods_type 1 and id 7 give goodsDetails?id=7&type=<times_type>&goodsType=2&sid=<sid>.
        if (Integer.parseInt(listBean.getGoods_type()) == 4) {
            if (goods_type_new.equals("1")) {
                miniProgramObj.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + listBean.getId
                        () + "&goodsType=4" + "&sid=" + MyApplication.getInstance().getSid();            //小程序页面路径
            } else {
                miniProgramObj.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + listBean.getId
                        () + "&goodsType=6" + "&sid=" + MyApplication.getInstance().getSid();            //小程序页面路径
            }
        } else {
            miniProgramObj.path = "/pages/goods/goodsDetails/goodsDetails?id=" + listBean.getId
                    () + "&type=" + listBean.getTimes_type() + "&goodsType=" + goods_type_new + "&sid=" + MyApplication.getInstance().getSid();            //小程序页面路径
        }


        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = listBean.getTitle();                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        // The thumbnail comes from mBitmap, which the caller has just set to the loaded product
        // image.
        msg.thumbData = ImageUtil.bitmapToByte(mBitmap, 120);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前暂时只支持会话
        MyApplication.iwxapi.sendReq(req);
    }

    private void shareWxWithImage() {
        // Runs when the code image arrives. If the product image has not loaded yet, no poster is
        // built here; it is built once the product image arrives.
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        // The poster layout is inflated without a parent, so it has to be measured and laid out by
        // hand before it can be drawn.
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

        // Reads chooseItem, the item from the most recent poster tap, not necessarily the item
        // whose image triggered this call.
        commodity_name_tv.setText(chooseItem.getTitle());
        commodity_price_tv.setText("¥" + StringUtils.isDecimal(chooseItem.getPrice()));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) commodity_image_iv
                .getLayoutParams();
        // Makes the product image square: screen width minus 40dp on each axis.
        para.height = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext,
                40);
        para.width = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext,
                40);
        commodity_image_iv.setLayoutParams(para);
        commodity_image_iv.setImageBitmap(mBitmap);
        gid_image_iv.setImageBitmap(mBitmapGid);
        commodity_type_tv.setVisibility(View.GONE);

        commodity_code_iv.setImageBitmap(codeImage);

        // When store info is missing, it is requested again and the method stops; the STORE_INFO
        // handler then only loads the brand image, so the user must tap again to get the poster.
        if (sid_result != null) {
            sid_name_tv.setText(sid_result.getTitle());
            sid_addr_tv.setText(sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr());
            sid_tel_tv.setText(sid_result.getTel());
        } else {
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq req = new AttendanceReq();
            req.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(handler, STORE_INFO, req);
            return;
        }


        //重新测量
        layoutView(view, width, height);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = loadBitmapFromView(view);
        WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
        // Sends the drawn poster through WeixinUtil, using the shared WeChat API instance from
        // MyApplication.
        weixinUtil.sendImg(0, bitmap);
    }

    //重新测量并布局View
    private void layoutView(View view, int width, int height) {
        view.layout(0, 0, view.getWidth(), view.getHeight());
        // Measures at exactly the given width and at most the given height, then lays the view out
        // at its measured size so that getWidth and getHeight are set.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    //加载Bitmap
    private Bitmap loadBitmapFromView(View view) {
        // The size comes from the layout done in layoutView; both values must be positive for
        // createBitmap to succeed.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied search box sends a request here, which reloads the unfiltered list;
        // typed text waits for the editor action or the search button.
        if (StringUtils.isNull(s.toString())) {
            requestData(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
