/*
 * Shows a searchable list of flash-sale goods for one share state and offers two ways to share an
 * item to WeChat: a mini-program card, or a poster image built from a layout. initDatas fires
 * requests for the list, store info, invite key and mini-program username. Each response comes
 * back through handleMsg, switched on the request constant, and fills a field that the sharing
 * methods read later. The poster path runs click → mini-code request plus goods-image load →
 * QR-code image load → shareWxWithImage, which needs the goods bitmap and store info already
 * present. The row countdowns in MyAdapter depend on listFetchTime, which is set when the list
 * arrives.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.spike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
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
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the search field's TextWatcher; only onTextChanged does anything.
 */
public class SpikeTabFragment extends BaseFragment implements TextWatcher {
    // 列表请求的主位标志
    private final int Goods_LIST = 1;
    // key请求的主位标志
    private final int SHARE_KEY = 2;
    // 小程序二维码请求的主位标志
    private final int MINI_CODE = 3;
    // 小程序原始id请求的主位标志
    private final int MINI_USERNAME = 4;
    //门店信息
    private final int STORE_INFO = 5;
    /**
     * Read in initViews without null checks, so they must be bound to the layout before initViews
     * runs.
     */
    RecyclerView rv_news_list;
    CustomEditText client_search;
    Toolbar title_toolbar;
    TextView scan_tv;
    View scan_include;
    // 列表的数据集合
    private List<ShareCommodityResult.ListBean> listBean = new ArrayList<>();
    /**
     * Created in initDatas after the first list request goes out, which is why handleMsg and
     * requestData check it for null.
     */
    private BaseQuickAdapter adapter;
    // 类型id
    private int type;
    // 点击的要分享的商品实例
    private ShareCommodityResult.ListBean chooseItem;
    // 当前登录信息
    private ShopManager shopManager;
    //key
    private String shareKey;
    //商品详情
    private ShareCommodityResult result;
    public Map<String, String> imgPath = new HashMap<>();
    //小程序原始id
    private String miniUsername;

    //小程序二维码图片
    private Bitmap codeImage;
    /**
     * Taken from shopManager.getLink(); the value "1" hides the share-link button in each row, and
     * convert calls equals on it, so it must not be null.
     */
    private String isContainURL;
    //门店信息
    private StoreResult.DataBean sid_result;
    //当前选中商品的图片BiMap
    private Bitmap mBitmap;
    //门店logo图片BiMap
    private Bitmap mBitmapGid;
    // 列表数据返回时的开机时间(毫秒)
    private long listFetchTime;

    public SpikeTabFragment() {
        // Required empty public constructor
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initViews() {
        // Hides the toolbar and shows the included search bar instead.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the search so the refreshed list is not covered;
                // returning true consumes the editor action.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }

                requestData(v.getText().toString());
                return true;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Same search as the keyboard action, using the current text of the search field.
                requestData(client_search.getText().toString());
            }
        });
    }

    @Override
    protected void initDatas() {
        // ShopManager must be fetched before isContainURL and the mini-code request use it.
        shopManager = ShopManager.getSingleton();
        isContainURL = shopManager.getLink();
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle.
        type = getArguments().getInt("type", 1);
        // The list request goes out before the adapter exists; the response arrives later through
        // handleMsg, which tolerates a null adapter.
        requestData();
        adapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);
        // These three background requests fill sid_result, shareKey and miniUsername, which the
        // share paths read when a row is clicked.
        getStoreInfo();
        getKey();
        getMiniUsername();
    }


    @Override
    public void onDestroyView() {
        // Cancels every row countdown so ticks no longer write into views of the destroyed layout.
        super.onDestroyView();
        if (adapter != null) {
            ((MyAdapter) adapter).closeCountDownTimer();
        }
    }


    @Override
    public void handleMsg(Message msg) {
        // Each case handles the response of the request whose constant it matches; msg.obj is cast
        // to the result type that request returns.
        switch (msg.what) {
            case Goods_LIST:
                result = (ShareCommodityResult) msg.obj;

                if (result == null || result.getData() == null) {
                    showToast("数据解析异常");
                    return;
                }
                // Stamped only after a valid response, so countdowns measure elapsed time from the
                // moment the list was received.
                listFetchTime = SystemClock.elapsedRealtime();
                List<ShareCommodityResult.ListBean> data = result.getData().getList();
                // A non-null list replaces the adapter items; a null or empty list also shows the
                // empty layout with status 3.
                if (data != null) {
                    if (adapter != null)
                        adapter.updateItems(data);
                }
                if (ListUtil.isNull(data)) {
                    mEmptyLayout.setEmptyStatus(3);
                    if (adapter != null) {
                        adapter.setEmptyView(mEmptyLayout);
                    }
                }
                break;
            case SHARE_KEY:
                hideLoading();
                // Kept for getMiniCode, which sends it as inviterUid.
                shareKey = ((CommonResult) (msg.obj)).getData();
                break;
            case MINI_CODE:
                hideLoading();
                // The returned data is an image path; loading it ends in shareWxWithImage.
                getCodeImage(((CommonResult) (msg.obj)).getData());
                break;
            case MINI_USERNAME:
                hideLoading();
                miniUsername = ((CommonResult) (msg.obj)).getData();
                break;
            case STORE_INFO:
                hideLoading();
                // The brand image is loaded asynchronously into mBitmapGid, which the poster uses
                // as the store logo.
                sid_result = ((StoreResult) (msg.obj)).getData();
                if (sid_result != null) {
                    String img = ImageUtil.getResizeImg(sid_result.getBrand_image(), null);
                    Glide.with(application.getBaseContext()).load(img).asBitmap().into(new SimpleTarget<Bitmap>() {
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


    /**
     * Cancels running row timers before the list is replaced, then adds the keyword only when the
     * text is non-empty, so an empty string gives the unfiltered list.
     */
    public void requestData(String s) {
        if (adapter != null) {
            ((MyAdapter) adapter).closeCountDownTimer();
        }
        ShareReq req = new ShareReq();
        req.share_state = type + "";
        if (StringUtils.isNotNull(s)) {
            req.keyword = s;

        }
        mDataBusiness.getSecondKills(mHandler, Goods_LIST, req);
    }

    /**
     * Used only for the first load from initDatas, before any timers exist.
     */
    public void requestData() {
        ShareReq req = new ShareReq();
        req.share_state = type + "";
        mDataBusiness.getSecondKills(mHandler, Goods_LIST, req);
    }

    //获取邀请key
    public void getKey() {
        // Turned off before each background request made from this fragment.
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(mHandler, SHARE_KEY, req);
    }

    //获取小程序原始id
    public void getMiniUsername() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getMiniUsername(mHandler, MINI_USERNAME, req);
    }

    //获取小程序二维码
    public void getMiniCode() {
        // Maps the item's share_type to the code the server expects: "4" gives "2", "3" gives "3",
        // and "2" or any other number gives "1". When goods_type is 4, "1" is then remapped to "4"
        // and anything else to "6". For example, share_type "4" with goods_type "4" gives "2",
        // then "6". Both fields must be numeric strings, or Integer.parseInt throws.
        String share_type;
        if (Integer.parseInt(chooseItem.getShare_type()) == 4) {
            share_type = "2";
        } else {
            share_type = "1";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 3) {
            share_type = "3";
        }
        if (Integer.parseInt(chooseItem.getShare_type()) == 2) {
            share_type = "1";
        }
        if (Integer.parseInt(chooseItem.getGoods_type()) == 4) {
            if (share_type.equals("1")) {
                // 项目
                share_type = "4";
            } else {
                //商品
                share_type = "6";
            }

        }
        mDataBusiness.setIfShow(false);
        GetMiniProCode req = new GetMiniProCode();
        req.id = chooseItem.getId();
        // Comes from the SHARE_KEY response handled in handleMsg.
        req.inviterUid = shareKey;
        req.type = chooseItem.getTimes_type();
        req.goodsType = share_type;
        // The store id comes from ShopManager here, while the other requests in this class use
        // MyApplication's sid.
        req.sid = shopManager.getSid();
        mDataBusiness.getMiniCode(mHandler, MINI_CODE, req);
    }

    //获取门店信息
    public void getStoreInfo() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(mHandler, STORE_INFO, req);
    }

    //加载商品分享图片，i为1时直接分享小程序
    public void getShareImage(ShareCommodityResult.ListBean resultBean, int i) {
        // Loads a resized copy of the item image; mBitmap holds the result for both the card
        // thumbnail and the poster.
        String img = ImageUtil.getResizeImg(resultBean.getImage(), "500x500x90");
        Glide.with(application.getBaseContext()).load(img).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();
                mBitmap = bitmap;
                // Mode 1 sends the mini-program card as soon as the image is ready; mode 0 only
                // stores the bitmap for the poster that shareWxWithImage builds.
                if (i == 1) {
                    shareLink(resultBean);
                }
            }
        });
    }

    //加载小程序二维码图片后生成分享图
    public void getCodeImage(String s) {

        String img = ImageUtil.getResizeImg(s, "500x500x90");
        // The QR-code bitmap must be in codeImage before shareWxWithImage runs, so the poster is
        // composed only from inside this callback.
        Glide.with(application.getBaseContext()).load(img).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();
                codeImage = bitmap;
                shareWxWithImage();
            }
        });
    }

    /**
     * 分享微信小程序
     *
     * @param bean 分享的商品
     */
    private void shareLink(ShareCommodityResult.ListBean bean) {
        // Without WeChat installed, sendReq would have nothing to deliver to, so the user is told
        // and nothing is sent.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            //提醒用户没有安装微信
            showToast("请安装微信！");
            return;
        }
        // Same share_type mapping as getMiniCode, without the goods_type remap, which is instead
        // expressed in the chosen page path below.
        String share_type;
        if (Integer.parseInt(bean.getShare_type()) == 4) {
            share_type = "2";
        } else {
            share_type = "1";
        }
        if (Integer.parseInt(bean.getShare_type()) == 3) {
            share_type = "3";
        }
        if (Integer.parseInt(bean.getShare_type()) == 2) {
            share_type = "1";
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = miniUsername;     // 小程序原始id
        // goods_type 4 opens the coupon-detail page with goodsType 4 or 6. Other goods open the
        // goods-detail page with the times type and mapped share_type. For example, id 10 with
        // share_type "3" gives goodsDetails?id=10&type=<times_type>&goodsType=3&sid=<sid>.
        if (Integer.parseInt(bean.getGoods_type()) == 4) {
            if (share_type.equals("1")) {
                // 项目
                //小程序路径
                miniProgramObject.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + bean.getId() + "&goodsType=4&sid=" + MyApplication.getInstance().getSid(); //拼接小程序所需要的参数
            } else {
                //商品
                //小程序路径
                miniProgramObject.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + bean.getId() + "&goodsType=6&sid=" + MyApplication.getInstance().getSid(); //拼接小程序所需要的参数
            }

        } else {
            //小程序路径
            miniProgramObject.path = "/pages/goods/goodsDetails/goodsDetails?id=" + bean.getId() + "&type=" + bean.getTimes_type() + "&goodsType=" + share_type + "&sid=" + MyApplication.getInstance().getSid(); //拼接小程序所需要的参数
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = bean.getTitle();                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        // mBitmap is the image getShareImage has just loaded, since this method runs from its
        // callback.
        msg.thumbData = ImageUtil.bitmapToByte(mBitmap, 128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        MyApplication.iwxapi.sendReq(req);
    }

    /**
     * 生成分享图并发送到微信
     */
    @SuppressWarnings("deprecation")
    private void shareWxWithImage() {
        // The QR code can arrive before the goods image; in that case the user is asked to wait,
        // and the poster is not retried by itself.
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        // Inflated without a parent, so the view has no size until layoutView measures it.
        final View view = View.inflate(mContext, R.layout.share_commodity_view, null);

        final TextView commodity_name_tv = view.findViewById(R.id.commodity_name_tv);
        final TextView commodity_price_tv = view.findViewById(R.id.commodity_price_tv);
        final TextView commodity_type_tv = view.findViewById(R.id.commodity_type_tv);

        //门店信息
        final TextView sid_name_tv = view.findViewById(R.id.sid_name_tv);
        final TextView sid_addr_tv = view.findViewById(R.id.sid_addr_tv);
        final TextView sid_tel_tv = view.findViewById(R.id.sid_tel_tv);

        //商品图片
        final ImageView commodity_image_iv = view.findViewById(R.id.commodity_image_iv);
        //商家logo
        final ImageView gid_image_iv = view.findViewById(R.id.gid_image_iv);
        //小程序二维码
        final ImageView commodity_code_iv = view.findViewById(R.id.commodity_code_iv);

        commodity_name_tv.setText(chooseItem.getTitle());
        // StringUtils.isDecimal formats the price text shown after the yuan sign.
        commodity_price_tv.setText("¥" + StringUtils.isDecimal(chooseItem.getPrice()));
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commodity_image_iv.getLayoutParams();
        // Makes the goods image a square as wide as the window minus 40dp. For example, a 1080px
        // window at density 3 gives 1080 - 120 = 960px per side.
        layoutParams.height = layoutParams.width = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        commodity_image_iv.setLayoutParams(layoutParams);
        commodity_image_iv.setImageBitmap(mBitmap);
        gid_image_iv.setImageBitmap(mBitmapGid);
        commodity_type_tv.setVisibility(View.VISIBLE);
        commodity_type_tv.setText("秒杀");
        commodity_code_iv.setImageBitmap(codeImage);

        // Store name, address and phone are required for the poster. Without them the store info
        // is requested again, but that response only refreshes sid_result and the logo, so the
        // user has to tap share again.
        if (sid_result != null) {
            sid_name_tv.setText(sid_result.getTitle());
            sid_addr_tv.setText(sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr());
            sid_tel_tv.setText(sid_result.getTel());
            // The detached view must be measured and laid out at screen width before it can be
            // drawn into a bitmap.
            layoutView(view, screenWidth, screenHeight);
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap bitmap = loadBitmapFromView(view);
            new WeixinUtil(mContext, MyApplication.iwxapi).sendImg(0, bitmap);
        } else {
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq req = new AttendanceReq();
            req.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(mHandler, STORE_INFO, req);
        }

    }

    /**
     * 测量并布局加载的xml视图，使其宽度适应手机屏幕
     */
    private void layoutView(View v, int width, int height) {
        // validate view,初始化viw的信息
        v.layout(0, 0, v.getWidth(), v.getHeight());
        // Width is forced to the screen width; height may grow only up to the screen height, so
        // content taller than the screen is clipped.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        // A second layout applies the measured size, so getWidth and getHeight return real values
        // for loadBitmapFromView.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 此方法用来将上面创建好的xml转化成bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        //创建与视图同样大小的bitmap图片对象
        int w = v.getWidth();
        // The view must already have a non-zero size from layoutView; Bitmap.createBitmap throws
        // on a zero width or height.
        int h = v.getHeight();
        // ARGB_8888 keeps full colour and alpha for the poster image.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //使用上面创建的图片生成画布
        Canvas c = new Canvas(bmp);
        //将画布背景设置为白色
        c.drawColor(Color.WHITE);
        //处理画布内图片的呈现（视图是图片和文字）
        v.layout(0, 0, w, h);
        //最后把视图画到画布上
        v.draw(c);
        return bmp;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reacts only when the field becomes empty, reloading the unfiltered list; a non-empty
        // search waits for the keyboard action or the scan button.
        if (StringUtils.isNull(s.toString())) {
            if (adapter != null) {
                ((MyAdapter) adapter).closeCountDownTimer();
            }
            requestData(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 适配类
     */
    public class MyAdapter extends BaseQuickAdapter<ShareCommodityResult.ListBean> {
        // 倒计时计数器集合
        private SparseArray<CountTimeUtils> countDownCounters = new SparseArray<>();

        /**
         * Both constructors pass through to BaseQuickAdapter; the fragment uses the one that takes
         * the shared list.
         */
        public MyAdapter(Context mContext) {
            super(mContext);
        }

        public MyAdapter(Context mContext, List<ShareCommodityResult.ListBean> listBean) {
            super(mContext, listBean);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_commodity;
        }

        /**
         * Binds one row. The click listeners capture this item, so a recycled row always shares
         * the goods it currently shows.
         */
        @Override
        protected void convert(BaseViewHolder holder, ShareCommodityResult.ListBean item) {
            CircleImageView contact_head = holder.getView(R.id.contact_head);
            LinearLayout sid_num_lin = holder.getView(R.id.sid_num_lin);
            TextView store_title_tv = holder.getView(R.id.store_title_tv);
            ImageUtil.setImg(application, contact_head, item.getImage(), R.drawable.userpic, "150x150x85");
            holder.setText(R.id.title_tv, item.getTitle());
            TextView card_type_tv = holder.getView(R.id.card_type_tv);
            TextView share_link_tv = holder.getView(R.id.share_link_tv);
            TextView share_image_tv = holder.getView(R.id.share_image_tv);
            TextView scale_count_tv = holder.getView(R.id.scale_count_tv);
            TextView scale_tv = holder.getView(R.id.scale_tv);
            TextView price_title = holder.getView(R.id.price_title);
            TextView is_seckill_tv = holder.getView(R.id.is_seckill_tv);
            TextView price_tv = holder.getView(R.id.price_tv);
            TextView seckill_price_tv = holder.getView(R.id.seckill_price_tv);
            // Hides the link-share button but keeps its space, so the row layout does not shift.
            if (isContainURL.equals("1")) {
                share_link_tv.setVisibility(View.INVISIBLE);
            }

            final LinearLayout time_lin = holder.getView(R.id.time_lin);
            final TextView time_state_tv = holder.getView(R.id.time_state_tv);
            final TextView time_tv = holder.getView(R.id.time_tv);
            // 是老板时显示统计
            if (AppUtil.isBoss()) {
                // Only a boss sees the statistics block; its label depends on whether the account
                // counts employees or stores.
                sid_num_lin.setVisibility(View.VISIBLE);
                if (AppUtil.isNormalBlauer()) {
                    store_title_tv.setText("员工统计:");
                } else {
                    store_title_tv.setText("门店统计:");
                }
            } else {
                sid_num_lin.setVisibility(View.GONE);
            }

            // The original price is shown struck through further down, while the flash-sale price
            // is shown in red.
            price_tv.setText(StringUtils.getMoneyNum(item.getGoods_price()));
            scale_tv.setText("(" + item.getScale() + "%)");
            try {
                // Commission is price × scale / 100. For example, price "99" and scale "10" give
                // 9.9 before getMoneyNum formats it. A value that fails to parse blanks the field
                // instead of failing the bind.
                if (StringUtils.isNotNull(item.getPrice()) && StringUtils.isNotNull(item.getScale())) {
                    scale_count_tv.setText("" + StringUtils.getMoneyNum(Double.valueOf(Double.parseDouble(item.getPrice()) * Double.parseDouble(item.getScale()) / 100)));
                }
            } catch (Exception e) {
                scale_count_tv.setText("");
            }
            // Personal and store totals are cleared when absent, so a recycled row does not keep
            // values from a previous item.
            if (item.getMy() != null) {
                holder.setText(R.id.my_amount_tv, item.getMy().getAmount() + "");
                holder.setText(R.id.my_num_tv, "" + item.getMy().getNum());
            } else {
                holder.setText(R.id.my_amount_tv, "");
                holder.setText(R.id.my_num_tv, "");
            }
            if (item.getStore() != null) {
                holder.setText(R.id.store_amount_tv, item.getStore().getAmount() + "");
                holder.setText(R.id.store_num_tv, "" + item.getStore().getNum());
            } else {
                holder.setText(R.id.store_amount_tv, "");
                holder.setText(R.id.store_num_tv, "");
            }
            card_type_tv.setVisibility(View.GONE);
            price_title.setText("秒杀:");
            seckill_price_tv.setVisibility(View.VISIBLE);
            seckill_price_tv.setText(StringUtils.getMoneyNum(item.getPrice()));
            price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            price_title.setTextColor(SpikeTabFragment.this.getResources().getColor(R.color.red_));
            seckill_price_tv.setTextColor(SpikeTabFragment.this.getResources().getColor(R.color.red_));
            is_seckill_tv.setVisibility(View.VISIBLE);
            // Sets the listing state text; when type is not 2, activity_state may overwrite it
            // below.
            if (StringUtils.isNotNull(item.getState())) {
                switch (item.getState()) {
                    case "1":
                        is_seckill_tv.setText("已上架");
                        break;
                    case "2":
                        is_seckill_tv.setText("活动下架");
                        break;
                    case "3":
                        is_seckill_tv.setText("已结束");
                        break;
                    default:
                        is_seckill_tv.setText("未知");
                        break;
                }
            }

            // 通过type进行判断
            if (SpikeTabFragment.this.type == 2) {
                // Rows for type 2 have no share area and no countdown.
                holder.getView(R.id.share_rel).setVisibility(View.GONE);
                time_lin.setVisibility(View.GONE);
            } else {

                // Timers are keyed by the row's time TextView. When a view holder is reused, the
                // timer already writing into that TextView is cancelled before a new one starts.
                CountTimeUtils countTimeUtils = countDownCounters.get(time_tv.hashCode());
                if (countTimeUtils != null) {
                    countTimeUtils.cancel();
                }
                // State 1 counts down to start_time; states 2 and 3 count down to end_time. Other
                // values hide the timer row and no new timer is started.
                if (StringUtils.isNotNull(item.getActivity_state())) {
                    switch (item.getActivity_state()) {
                        case "1":
                            is_seckill_tv.setText("未开始");
                            time_lin.setVisibility(View.VISIBLE);
                            time_state_tv.setText("距离开始仅剩：");
                            setSpikeTime(item.getStart_time(), item.getTime(), time_tv);
                            break;
                        case "2":
                            is_seckill_tv.setText("进行中");
                            time_lin.setVisibility(View.VISIBLE);
                            time_state_tv.setText("距离结束仅剩：");
                            setSpikeTime(item.getEnd_time(), item.getTime(), time_tv);
                            break;
                        case "3":
                            is_seckill_tv.setText("已抢光");
                            time_lin.setVisibility(View.VISIBLE);
                            time_state_tv.setText("距离结束仅剩：");
                            setSpikeTime(item.getEnd_time(), item.getTime(), time_tv);
                            break;
                        default:
                            is_seckill_tv.setText("未开始");
                            time_lin.setVisibility(View.GONE);
                            break;
                    }
                }

            }
            // Sends the mini-program card once the item image has loaded.
            share_link_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShareImage(item, 1);
                }
            });
            share_image_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mBitmap is cleared so the poster cannot use the previous item's image; the
                    // code request and the image load then run in parallel.
                    chooseItem = item;
                    mBitmap = null;
                    getMiniCode();
                    getShareImage(item, 0);
                }
            });


        }


        /**
         * 去新的界面分享
         *
         * @param type 分享的类型 1链接
         */
        private void goShare(String type, ShareCommodityResult.ListBean bean) {
            if (result != null && result.getData() != null) {

                ShareCommodityResult.ListBean item = (ShareCommodityResult.ListBean) bean.clone();

                if (type.equals("1")) {
                    item.setTitle("【" + bean.getTitle() + "】限时抢购,仅售" + StringUtils.isDecimal(bean.getPrice()) + "元,抢到就是赚到~");
                }
                item.setIntro(result.getData().getGroup_title() + ",科学三阶美容护肤理念，您的私人皮肤护理专家！");
                Bundle bundle = new Bundle();
                bundle.putParcelable("item", item);
                bundle.putString("type", type);
                if (StringUtils.isNotNull(bean.getShare_type())) {
                    bundle.putString("share_type", bean.getShare_type());

                } else {
                    bundle.putString("share_type", "");
                }
                if (StringUtils.isNotNull(bean.getExt())) {
                    bundle.putString("ext", bean.getExt().replaceAll("\\\\", ""));

                } else {
                    bundle.putString("ext", "");
                }
                if (StringUtils.isNotNull(bean.getGoods_type())) {
                    bundle.putString("goods_type", bean.getGoods_type());
                } else {
                    bundle.putString("goods_type", "");
                }
                SpikeTabFragment.this.gotoActivity(ShareWxActivity.class, bundle);
            } else {
                SpikeTabFragment.this.showToast("数据异常");
            }
        }


        /**
         * Both arguments are second timestamps from the server, and elapsed time since the list
         * arrived is subtracted. For example, endTime 1000100 and systemTime 1000000, read 5s
         * after the fetch, give 100×1000 - 5000 = 95000 ms. Blank input returns early and leaves
         * the earlier text; non-numeric input makes parseLong throw.
         */
        private void setSpikeTime(String endTime, String systemTime, final TextView time_tv) {
            if (StringUtils.isNull(endTime) || StringUtils.isNull(systemTime)) {
                return;
            }
            // 目标时间
            long mCurrentTime = Long.parseLong(endTime);
            // 系统时间
            long sTime = Long.parseLong(systemTime);
            //目标时间和系统时间相差的毫秒数
            long l = (mCurrentTime - sTime) * 1000 - (SystemClock.elapsedRealtime() - listFetchTime);
            // onTick writes the remaining time formatted by TimeUtils; start() returns the
            // instance, which is kept so it can be cancelled later.
            CountTimeUtils utils = new CountTimeUtils(l) {
                @Override
                public void onTick(long l) {
                    time_tv.setText(TimeUtils.getCountTimeByLong(l));
                }

                @Override
                public void onFinish() {
                }
            }.start();
            // Replaces any earlier entry for the same TextView, whose timer convert has already
            // cancelled.
            countDownCounters.put(time_tv.hashCode(), utils);
        }


        /**
         * 关闭计时器
         */
        private void closeCountDownTimer() {
            // Cancels every stored timer but keeps the entries, so later binds still find and
            // cancel them by key.
            if (countDownCounters == null) {
                return;
            }
            for (int i = 0, len = countDownCounters.size(); i < len; i++) {
                CountTimeUtils countTimeUtils = countDownCounters.get(countDownCounters.keyAt(i));
                if (countTimeUtils != null) {
                    countTimeUtils.cancel();
                }
            }
        }


    }

}
