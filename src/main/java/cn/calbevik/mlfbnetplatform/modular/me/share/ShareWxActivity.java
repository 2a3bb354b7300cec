/*
 * Shares goods, staff news or a home event to WeChat friends, Moments, Favorites or Enterprise
 * WeChat. getData starts two requests, for the share key and the store info, and their replies
 * come back through handleMsg; the store reply also starts the goods image and store logo loads
 * into mBitmap and mBitmapGid. A tap stores the target index 0–3 in flag and dispatches on type:
 * image shares draw an off-screen card with a QR code, and link shares send a double URL-encoded
 * JSON anchor. Every share needs sid_result, and image and link shares also need mBitmap.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.Base64Util;
import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareCommodityResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemDetailResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ShareEvent;
import cn.calbevik.mlfbnetplatform.util.EnterpriseWeixinUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;
import cn.calbevik.mlfbnetplatform.util.ZXingUtils;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.net.URLEncoder;

/**
 * 微信分享(链接+图片)
 * 包含 微信好友 微信朋友圈 微信收藏 企业微信
 *
 */
public class ShareWxActivity extends BaseActivity {
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.wx_friend_stv)
    SuperTextView wx_friend_stv;
    @BindView(R.id.wx_friend_circle_stv)
    SuperTextView wx_friend_circle_stv;
    @BindView(R.id.wx_collection_stv)
    SuperTextView wx_collection_stv;
    @BindView(R.id.ww_stv)
    SuperTextView ww_stv;


    int stringId;//应用程序名称的id

    //类型 1：链接 2：商品图片 3：通过事件分享
    private String type;
    //share_type 2 普通商品; 3 拼团商品; 4 秒杀商品; 7、8 员工资讯
    private String share_type, goods_type,ext;
    /**
     * Filled from the SHARE_KEY reply and sent as inviter_uid; while it is still null, default
     * Gson leaves that field out of the JSON.
     */
    private String shareKey;
    /**
     * Target index set by the last tap: 0, 1 and 2 pass to WeixinUtil unchanged, and 3 selects
     * EnterpriseWeixinUtil.
     */
    private  int flag;
    /**
     * Used when share_type is neither 7 nor 8; dataBean holds the staff news item otherwise, so
     * only one of the two is set.
     */
    private ShareCommodityResult.ListBean item;
    private StaffWorldItemDetailResult.DataBean dataBean;

    /**
     * Main share image and store logo; mBitmap stays null until its Glide load returns, and every
     * share path stops with a toast while it is null.
     */
    private Bitmap mBitmap, mBitmapGid;
    /**
     * Message codes for handleMsg; they are passed to mDataBusiness so each reply reaches the
     * matching case.
     */
    private final int IMAGE_PATH = 1;
    private final int STORE_INFO = 2;
    private final int SHARE_KEY = 3;
    //门店信息
    private StoreResult.DataBean sid_result;
    /**
     * Built once in setStyleNoText; showLoading does nothing while it is still null.
     */
    public Dialog loadingDialog;


    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "分享到微信");

    }

    @Override
    public void getData() {
        // Both requests go out before the extras are read, and their replies arrive later through
        // handleMsg.
        getKey();
        requestData();
        // Must run before the showLoading call below, or that call finds no dialog and shows
        // nothing.
        setStyleNoText();
        stringId = getApplicationInfo().labelRes;
        Bundle bundle = getIntent().getExtras();
        // The extras must carry share_type, because equals is called on it directly.
        type = bundle.getString("type");
        share_type = bundle.getString("share_type");
        if (share_type.equals("7") || share_type.equals("8")) {
            dataBean = bundle.getParcelable("item");
            showLoading();
            // Staff news loads its image at once; the goods image waits for the store reply, which
            // also brings the store logo.
            setLoadImage(dataBean.getShare_image());
        } else {
            item = bundle.getParcelable("item");
            ext = bundle.getString("ext");
            goods_type = bundle.getString("goods_type");
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the four rows to target indexes 0–3, in the order friend, Moments, Favorites,
        // Enterprise WeChat.
        switch (v.getId()) {
            case R.id.wx_friend_stv:
                setShareClickItem(0);
                break;
            case R.id.wx_friend_circle_stv:
                setShareClickItem(1);
                break;
            case R.id.wx_collection_stv:
                setShareClickItem(2);
                break;
            case R.id.ww_stv:
                setShareClickItem(3);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case IMAGE_PATH:
                hideLoading();
                Bitmap[] bitmaps = (Bitmap[]) msg.obj;
                // Only a two-element array is taken, as goods image then store logo; any other
                // payload leaves both bitmaps unchanged.
                if (bitmaps != null && bitmaps.length == 2) {
                    mBitmap = bitmaps[0];
                    mBitmapGid = bitmaps[1];
                }
                break;
            case STORE_INFO:
                StoreResult storeResult = (StoreResult) msg.obj;
                sid_result = storeResult.getData();
                //修改企业微信的信息
                AppConfig.APPID=sid_result.getEnterprise_wechat_appid();
                AppConfig.AGENTID=sid_result.getEnterprise_wechat_agentid();
                AppConfig.SCHEMA=sid_result.getEnterprise_wechat_schema();
                AppConfig.ENABLE_ENTERPRISE_WECHAT=sid_result.getEnable_enterprise_wechat();
                if (item != null) {
                    // A goods item with no image leaves mBitmap null, so every later share stops
                    // at the image-loading toast; the return also skips the logo load.
                    if (StringUtils.isNull(item.getImage())){
                        showToast("商品没有图片,不能分享");
                        return;
                    }
                    showLoading();
                    final String gidImg = ImageUtil.getResizeImg(item.getImage(), "500x500x90");
                    Glide.with(this).load(gidImg).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Either callback closes the dialog, so it closes when the first of
                            // the two loads finishes.
                            hideLoading();
                            mBitmap = resource;
                        }
                    });

                    if (sid_result != null) {
                        //门店logo
                        final String shopImg = ImageUtil.getResizeImg(sid_result.getBrand_image(), "150x150x90");
                        Glide.with(this).load(shopImg).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                hideLoading();
                                mBitmapGid = resource;
                            }
                        });
                    }
                }
                break;
            case SHARE_KEY:
                hideLoading();
                CommonResult commonResult=(CommonResult)msg.obj;
                // Replaces any earlier key; shares made before this reply carry no inviter.
                shareKey=commonResult.getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    private void setShareClickItem(int flag) {
        // Checked for every type, including "3", which does not read store data itself.
        if (sid_result == null) {
            showToast("还未获取到店铺信息，请重试");
            return;
        }
        this.flag = flag;
        // Any type other than "1", "2" or "3" does nothing.
        switch (type) {
            case "2":
                shareImg();
                break;
            case "1":
                if (share_type.equals("7") || share_type.equals("8")) {
                    shareInformation();
                } else {
                    shareLink();
                }
                break;
            case "3":
                // Type "3" only posts the target index on the RxBus and leaves the share to the
                // event's subscriber.
                mRxBus.post(new ShareEvent<Integer>(ShareEvent.SHARE_HOME, flag));
                break;
        }

    }

    /**
     * 获取图片
     *
     * @param imgUrl
     */
    private void setLoadImage(String imgUrl) {
        // Writes only mBitmap; the logo bitmap is untouched on this path.
        final String gidImg = ImageUtil.getResizeImg(imgUrl, "500x500x90");
        Glide.with(this).load(gidImg).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();
                mBitmap = resource;
            }
        });
    }

    /**
     * 分享员工资讯
     */
    private void shareInformation() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        ShareReq shareReq = new ShareReq();
        shareReq.goods_id = dataBean.getId();
        String strUrl=Base64Util.encode(dataBean.getUrl().getBytes());
        shareReq.url =strUrl;
        shareReq.share_type=share_type;
            try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String str = gson.toJson(shareReq);
            // Backslashes from JSON escaping are stripped and the JSON is then encoded twice, so
            // '{' becomes %7B and then %257B.
            String link = sid_result.getDomain() + "/v1/wx/index?scope_type=snsapi_base&anchor=share/" + URLEncoder.encode(URLEncoder.encode(str.replaceAll("\\\\", ""), "utf-8"), "utf-8");
            // The share itself runs later from the handler queue, after link is fully built.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Enterprise WeChat receives the image URL; the other targets receive mBitmap
                    // scaled to 100x100 as the thumbnail.
                    if (flag==3){
                        new EnterpriseWeixinUtil(mContext).sendwwlink(dataBean.getShare_title(),dataBean.getShare_content(),link,dataBean.getShare_image());
                    }else{
                        new WeixinUtil(mContext, MyApplication.iwxapi).sendReq(flag, dataBean.getShare_title(), dataBean.getShare_content(), link, ImageUtil.zoomImage(mBitmap, 100, 100));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享商品链接
     */
    private void shareLink() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        ShareReq shareReq = new ShareReq();

        shareReq.goods_id = item.getId();
        shareReq.times_type = item.getTimes_type() + "";
        shareReq.inviter_uid=shareKey;
        shareReq.share_type=share_type;
        shareReq.goods_type=goods_type;
        shareReq.ext=ext;
        // Default Gson keeps HTML escaping and drops null fields, unlike the builder in
        // shareInformation.
        Gson gson = new Gson();
        try {
            final String str = gson.toJson(shareReq);
            // Logs the link before URL encoding, so it is readable but is not the link that is
            // sent.
            Logger.w("分享商品链接" + sid_result.getDomain() + "/v1/wx/index?scope_type=snsapi_base&anchor=share/" + str.replaceAll("\\\\", ""));
            // Same link format as in shareInformation: backslashes removed, then the JSON is
            // URL-encoded twice.
            final String link = sid_result.getDomain() + "/v1/wx/index?scope_type=snsapi_base&anchor=share/" + URLEncoder.encode(URLEncoder.encode(str.replaceAll("\\\\", ""), "utf-8"), "utf-8");
            if (flag==3){
                new EnterpriseWeixinUtil(mContext).sendwwlink(item.getTitle(),item.getIntro(),link,item.getImage());
            }else{
                new WeixinUtil(mContext, MyApplication.iwxapi).sendReq(flag, item.getTitle(), item.getIntro(), link, ImageUtil.zoomImage(mBitmap, 100, 100));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享图片
     */
    private void shareImg() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        // Inflated with no parent, so the card is never on screen and has no size until layoutView
        // measures it.
        View navigationView = View.inflate(mContext, R.layout.share_commodity_view, null);
        TextView commodityNameTv = navigationView.findViewById(R.id.commodity_name_tv);
        TextView commodityPriceTv = navigationView.findViewById(R.id.commodity_price_tv);
        TextView commodityTypeTv = navigationView.findViewById(R.id.commodity_type_tv);
        TextView sidTypeTv = navigationView.findViewById(R.id.sid_name_tv);
        TextView sidAddrTv = navigationView.findViewById(R.id.sid_addr_tv);
        TextView sidTelTv = navigationView.findViewById(R.id.sid_tel_tv);

        ImageView commodityImageIv = navigationView.findViewById(R.id.commodity_image_iv);
        ImageView gidImageIv = navigationView.findViewById(R.id.gid_image_iv);
        ImageView commodityCodeIv = navigationView.findViewById(R.id.commodity_code_iv);

        commodityNameTv.setText(item.getTitle());
        commodityPriceTv.setText("¥" + StringUtils.isDecimal(item.getPrice()));

        //屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) commodityImageIv.getLayoutParams();
        // The goods image is a square whose side is the window width minus 40dp.
        int w = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        lps.width = w;
        lps.height = w;
        commodityImageIv.setLayoutParams(lps);

        commodityImageIv.setImageBitmap(mBitmap);
        // mBitmapGid may still be null if the logo load has not returned; then the logo view is
        // left empty.
        gidImageIv.setImageBitmap(mBitmapGid);
        if (StringUtils.isNotNull(share_type)) {
            // For share_type 3 or 4 the label is shown with a text; for 2 it is hidden; for other
            // values it keeps the layout's default.
            switch (share_type) {
                case "3":
                    commodityTypeTv.setVisibility(View.VISIBLE);
                    commodityTypeTv.setText("拼团");
                    break;
                case "4":
                    commodityTypeTv.setVisibility(View.VISIBLE);
                    commodityTypeTv.setText("秒杀");
                    break;
                case "2":
                    //普通商品
                    commodityTypeTv.setVisibility(View.GONE);
                    break;
            }
        }

        ShareReq shareReq = new ShareReq();
        shareReq.goods_id = item.getId();
        shareReq.times_type = item.getTimes_type() + "";
        shareReq.inviter_uid=shareKey;
        shareReq.share_type=share_type;
        shareReq.goods_type=goods_type;
        shareReq.ext=ext;
        Gson gson = new Gson();
        try {
            String str = gson.toJson(shareReq);
            // The QR code encodes the same double-encoded link that shareLink sends; if building
            // it throws, the card is still shared without a code.
            commodityCodeIv.setImageBitmap(ZXingUtils.createQRImage(sid_result.getDomain() + "/v1/wx/index?scope_type=snsapi_base&anchor=share/" + URLEncoder.encode(URLEncoder.encode(str.replaceAll("\\\\", ""), "utf-8"), "utf-8"), 1000, 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sid_result != null) {
            sidTypeTv.setText(sid_result.getTitle());
            String stringAddr = sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr();
            sidAddrTv.setText(stringAddr);
            sidTelTv.setText(sid_result.getTel());
            // Must come before loadBitmapFromView, which reads the size this step sets.
            layoutView(navigationView, screenWidth, screenHeight);
            //开启View缓存
            navigationView.setDrawingCacheEnabled(true);
            //设置绘制缓存模式为高清
            navigationView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            //设置View缓存的背景（不会真正改变原View的背景色）
            navigationView.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap bitmap = loadBitmapFromView(navigationView);
            if (flag==3){
                new EnterpriseWeixinUtil(mContext).sendwwImg(bitmap);
            }else{
                WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
                weixinUtil.sendImg(flag, bitmap);
            }

        } else {
            // Shows a toast and requests the store info again; the STORE_INFO reply then reloads
            // the images.
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq attendanceReq = new AttendanceReq();
            attendanceReq.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(handler, STORE_INFO, attendanceReq);
        }
    }

    /**
     * 实现布局
     *
     * @param v
     * @param width
     * @param height
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, v.getWidth(), v.getHeight());
        // The width is fixed to the screen width, while the height may grow only up to the screen
        // height.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /**
         * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        v.measure(measuredWidth, measuredHeight);
        // Laying out at the measured size gives the detached view the real width and height it
        // needs before drawing.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View v) {
        // These sizes come from layoutView; a zero width or height would make createBitmap throw.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        // Draws the whole card, measured by layoutView, onto the white-filled bitmap.
        v.draw(c);
        return bmp;
    }

    /**
     * 创建加载图片的对话框
     */
    public void setStyleNoText() {
        // Drops any earlier dialog reference before building a fresh one.
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new Dialog(this, R.style.LoadDialogText);
        loadingDialog.setContentView(R.layout.loading_dialog_text);
        // Back closes the loading dialog while the share screen stays open.
        loadingDialog.setOnKeyListener(onDialogKeyListener);
        loadingDialog.setCancelable(true);

        TextView loadingText = loadingDialog.findViewById(R.id.loading_text);
        loadingText.setText("正在加载图片...");
    }

    public DialogInterface.OnKeyListener onDialogKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            // Only the key-down of Back is handled; returning false lets the dialog's own Back
            // handling run as well.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                hideLoading();
            }
            return false;
        }
    };

    @Override
    public void showLoading() {
        // Skipped while the activity is finishing, so no dialog opens for a screen that is
        // closing.
        if (!isFinishing() && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        Logger.d("hideLoading--1");
        // Does nothing when the dialog is not showing, so image callbacks and onDestroy can all
        // call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void requestData() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        // Uses the current store id from the application; the reply reaches handleMsg as
        // STORE_INFO.
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(handler, STORE_INFO, attendanceReq);
    }
    public void getKey(){
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        // Sent with the same store id as the store request; the reply fills shareKey through the
        // SHARE_KEY case.
        mDataBusiness.getShareKey(handler, SHARE_KEY, attendanceReq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_wx_view;
    }
}
