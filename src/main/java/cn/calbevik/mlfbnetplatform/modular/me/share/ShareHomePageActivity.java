/*
 * Builds a shareable store home-page card and sends it as an image to WeChat or enterprise WeChat.
 * getData starts two requests through mDataBusiness, one for store info and one for the share key,
 * and each reply comes back to handleMsg under its own what code. Whichever reply arrives second
 * triggers getMiniCode. Its reply carries an image URL, which Glide loads into sid_code_iv and
 * mBitmap. A share can start from the share button (type 0) or from a SHARE_HOME RxBus event
 * carrying an int type. Sharing requires mBitmap, shows sid_code_lin, captures sid_rel into a
 * bitmap and sends that bitmap. onResume hides the code area again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.GetMiniProCode;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ShareEvent;
import cn.calbevik.mlfbnetplatform.util.EnterpriseWeixinUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.functions.Action1;

/**
 * Describe: 分享商城首页
 */
public class ShareHomePageActivity extends BaseActivity {

    Toolbar title_toolbar;        // 标题
    TextView sid_name_tv;         // 店铺名称
    TextView sid_addr_tv;         // 店铺地址
    TextView sid_tel_tv;          // 店铺电话
    ImageView gid_image_iv;       // 品牌图片
    ImageView sid_image_iv;       // 店铺图片
    ImageView sid_code_iv;        // 店铺二维码
    LinearLayout sid_code_lin;    // 二维码区域
    LinearLayout share_lin;       // 分享按钮
    RelativeLayout sid_rel;       // 截屏区域

    /**
     * Stays null until a STORE_INFO reply with data arrives; being non-null is one of the two
     * conditions for calling getMiniCode.
     */
    private StoreResult.DataBean sid_result;     // 门店资料

    /**
     * Filled by the first share and reused for every later share, so later changes to sid_rel do
     * not reach a second share.
     */
    private Bitmap cachebmp;
    /**
     * These what codes route each mDataBusiness reply to its case in handleMsg, so the values must
     * stay distinct.
     */
    private final int STORE_INFO = 2;
    private final int IMAGE_PATH = 1;
    private final int SHARE_KEY = 3;
    private final int MINI_CODE = 4;

    /**
     * Non-null means a QR image is ready; share() refuses to run while this is null.
     */
    private Bitmap mBitmap;                     // 二维码图片
    private Bitmap codeImage;
    private String shareKey;
    /**
     * Kept apart from shareKey because a reply may carry a null key and still count as arrived.
     */
    private boolean shareKeyLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.share_homepage_view;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "分享商城首页");
    }

    @Override
    public void getData() {
        // getMiniCode sends shareKey as inviterUid, so it starts only once both the key reply and
        // the store-info reply have arrived.
        getKey();

        requestData();

        // item is unboxed to int, so a SHARE_HOME event must carry an Integer.
        registerRxBus(ShareEvent.class, new Action1<ShareEvent>() {
            @Override
            public void call(ShareEvent shareEvent) {
                if (shareEvent.checkStatus == ShareEvent.SHARE_HOME) {
                    share((int) shareEvent.item);
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case IMAGE_PATH:
                // A null bitmap in this message also clears mBitmap, which blocks sharing until a
                // new image arrives.
                mBitmap = (Bitmap) msg.obj;
                if (mBitmap != null) {
                    sid_code_iv.setImageBitmap(mBitmap);
                }
                break;
            case SHARE_KEY:
                hideLoading();

                CommonResult codeResult = (CommonResult) msg.obj;
                // The flag is set before checking sid_result, so this case calls getMiniCode only
                // if the store reply came first; otherwise the STORE_INFO case calls it.
                shareKey = codeResult.getData();
                shareKeyLoaded = true;
                if (sid_result != null) {
                    getMiniCode();
                }
                break;
            case STORE_INFO:
                StoreResult baseResult = (StoreResult) msg.obj;
                sid_result = baseResult.getData();
                if (sid_result != null) {
                    sid_name_tv.setText(sid_result.getTitle());

                    // The pieces are joined with no separators: area names A, B, C and addr D give
                    // "ABCD". A null piece appears as the text "null".
                    String addr = sid_result.getArea1_name() + sid_result.getArea2_name()
                            + sid_result.getArea3_name() + sid_result.getAddr();
                    sid_addr_tv.setText(addr);
                    sid_tel_tv.setText(sid_result.getTel());
                    ImageUtil.setImg(application, sid_image_iv, sid_result.getImage(),
                            R.drawable.userpic, "500x800x80");
                    ImageUtil.setImg(application, gid_image_iv, sid_result.getBrand_image(), R.drawable.userpic, null);

                    // The mini program code is requested only after store data and the share key arrive.
                    if (shareKeyLoaded) {
                        getMiniCode();
                    }
                }
                break;
            case MINI_CODE:
                hideLoading();

                CommonResult mResult = (CommonResult) msg.obj;
                // The reply data is the image URL; mBitmap is set only when the Glide load
                // succeeds.
                getCodeImage(mResult.getData());
                break;
        }
    }

    public void getMiniCode() {
        mDataBusiness.setIfShow(false);
        GetMiniProCode getMiniProCode = new GetMiniProCode();
        getMiniProCode.id = MyApplication.getInstance().getSid();
        // The store id and the share key from the SHARE_KEY reply go into the request together;
        // this is why both replies must arrive before this call.
        getMiniProCode.inviterUid = shareKey;
        getMiniProCode.type = "0";
        getMiniProCode.goodsType = "0";

        mDataBusiness.getMiniCode(handler, MINI_CODE, getMiniProCode);
    }

    public void getCodeImage(String url) {
        String imgUrl = ImageUtil.getResizeImg(url, "500x500x90");
        // Glide delivers onResourceReady on the main thread, so the ImageView can be set directly.
        // No failure callback is overridden, so a failed load leaves mBitmap unchanged.
        Glide.with(application.getBaseContext()).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                hideLoading();

                mBitmap = resource;
                sid_code_iv.setImageBitmap(mBitmap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.share_lin) {
            share(0);
        }
    }

    /**
     * Sharing needs the QR image loaded and, except for enterprise WeChat (3), WeChat installed;
     * otherwise a toast is shown and nothing is captured.
     */
    private void share(int type) {
        if (mBitmap == null) {
            showToast("正在加载二维码 ");
            return;
        }
        if (type != 3 && !MyApplication.iwxapi.isWXAppInstalled()) {
            showToast("请安装微信！");
            return;
        }

        // The code area is made visible before capture so that it appears in the shared image;
        // onResume hides it again.
        sid_code_lin.setVisibility(View.VISIBLE);

        shareHomePage(type);
    }

    public void requestData() {
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(handler, STORE_INFO, attendanceReq);
    }

    public void getKey() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(handler, SHARE_KEY, attendanceReq);
    }

    public void shareHomePage(final int flag) {
        try {
            // Posting defers the capture and send until after the current call returns. The try
            // block covers only the post call; exceptions inside run() are not caught here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cachebmp == null) {
                        cachebmp = loadBitmapFromView(sid_rel);
                    }
                    // Flag 3 goes to enterprise WeChat. Any other flag, such as 0 from the share
                    // button, is passed to WeixinUtil.sendImg.
                    if (flag == 3) {
                        EnterpriseWeixinUtil weixinUtil = new EnterpriseWeixinUtil(mContext);
                        weixinUtil.sendwwImg(cachebmp);
                    } else {
                        WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
                        weixinUtil.sendImg(flag, cachebmp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well, so the code area starts hidden and appears only during a
        // share.
        sid_code_lin.setVisibility(View.GONE);
    }

    /**
     * 截屏分享图片
     */
    private Bitmap loadBitmapFromView(RelativeLayout view) {
        // Uses the view's current size; before layout this is 0 by 0, and Bitmap.createBitmap
        // throws IllegalArgumentException for zero dimensions.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        view.setGravity(Gravity.CENTER);

        view.draw(canvas);
        return bmp;
    }
}
