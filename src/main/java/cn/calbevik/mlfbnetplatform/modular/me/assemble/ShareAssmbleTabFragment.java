/*
 * Shows a paged list of group-buy share records for one state and lets the user share an open
 * record to WeChat, either as a mini-program card or as a poster image drawn from a hidden layout.
 * Every server call goes through mDataBusiness with mHandler and its own what code, and handleMsg
 * switches on that code to store each reply in a field: list page, share key, mini-program user
 * name or store data. The share paths read those fields plus chooseItem, which must be set before
 * getMiniCode runs. The poster is drawn by whichever of the two image loads (item image,
 * mini-program code) finishes last. Countdown timers for open groups belong to the adapter and are
 * cancelled on refresh and when the view is destroyed.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ShareAssmbleTabFragment extends RecyclerViewFragment implements TextWatcher {
    /**
     * Message what codes: each request passes one of these together with mHandler, and handleMsg
     * uses it to know which reply type msg.obj holds.
     */
    private final int NOTICE_LIST = 1;
    private final int SHARE_KEY = 2;
    private final int MINI_CODE = 3;
    private final int MINI_USERNAME = 4;
    private final int STORE_INFO = 5;
    /**
     * List filter read from the "type" argument in initViews and sent as req.state with every page
     * request.
     */
    private String state;
    /**
     * Latest list reply, null until the first page arrives.
     */
    private ShareCommodityResult bonusTabResult;
    /**
     * Filled by the SHARE_KEY reply and sent as inviterUid in getMiniCode; it is still null if the
     * user shares before that reply arrives.
     */
    private String shareKey;
    /**
     * Filled by the MINI_USERNAME reply and used as the mini-program userName in shareLink.
     */
    private String miniUsername;
    private ShopManager shopManager;
    /**
     * Read once from ShopManager in initDatas; the value "2" makes the share button open a
     * two-choice menu, and any other value goes straight to the poster.
     */
    private String isContainURL;
    /**
     * Store details from the STORE_INFO reply; the poster cannot be sent without them and asks for
     * them again when this is null.
     */
    private StoreResult.DataBean sid_result;
    /**
     * Record whose share button was tapped; getMiniCode and shareWxWithImage both read it.
     */
    private ShareCommodityResult.ListBean chooseItem;
    /**
     * Poster images: codeImage is the mini-program code, mBitmap the record image (also the card
     * thumbnail in shareLink), and mBitmapGid the store brand image.
     */
    private Bitmap codeImage;
    private Bitmap mBitmap;
    private Bitmap mBitmapGid;

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Requires the fragment to be created with an arguments Bundle; a missing Bundle fails
        // here.
        state = bundle.getString("type");
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
        // Reaching the list end calls requestData, which asks for the page after the last loaded
        // one through offset.
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh restarts paging: offset returns to 0, old rows are removed, loading more is
        // re-enabled, and every countdown is stopped so no timer keeps writing into rows that are
        // gone.
        if (isRefresh) {
            if (mAdapter != null) {
                offset = 0;
                mAdapter.cleanItems();
                mAdapter.moreData();
                ((MyAdapter) mAdapter).closeCountDownTimer();
            }
            requestData();
        }
    }

    @Override
    protected void initDatas() {
        // Starts four independent requests whose replies reach handleMsg in any order, so code
        // reading shareKey, miniUsername or sid_result must cope with them still being null.
        shopManager = ShopManager.getSingleton();
        isContainURL = shopManager.getLink();
        requestData();
        getStoreInfo();
        getKey();
        getMiniUsername();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdowns so their onTick no longer sets text on views of a destroyed layout.
        if (mAdapter != null) {
            ((MyAdapter) mAdapter).closeCountDownTimer();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // One page of rows. offset is increased only when a list comes back, so the next
            // requestData asks for the following page.
            case NOTICE_LIST:
                hideLoading();
                bonusTabResult = (ShareCommodityResult) msg.obj;
                if (bonusTabResult == null || bonusTabResult.getData() == null) {
                    showToast("数据解析异常");
                    return;
                }
                List<ShareCommodityResult.ListBean> list = bonusTabResult.getData().getList();
                if (list != null) {
                    if (mAdapter != null) {
                        offset++;
                        mAdapter.loadComplete();
                        mAdapter.addItems(list);
                    }
                    // An adapter that is still empty after adding means no rows at all, so the
                    // empty view is shown. Otherwise a short page ends paging: with count 10, a
                    // reply of 7 rows calls noMoreData.
                    if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    } else {
                        if (list.isEmpty() || list.size() < count) {
                            mAdapter.noMoreData();
                        }
                    }
                } else {
                    mEmptyLayout.setEmptyStatus(3);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                break;
            case SHARE_KEY:
                hideLoading();
                // The share key and user name replies are only stored; nothing is shared until the
                // user taps.
                CommonResult commonResult = (CommonResult) msg.obj;
                shareKey = commonResult.getData();
                break;
            case MINI_CODE:
                hideLoading();
                CommonResult codeResult = (CommonResult) msg.obj;
                // The reply holds the code image URL, and loading it leads on to shareWxWithImage.
                getCodeImage(codeResult.getData());
                break;
            case MINI_USERNAME:
                hideLoading();
                CommonResult userNameResult = (CommonResult) msg.obj;
                miniUsername = userNameResult.getData();
                break;
            case STORE_INFO:
                hideLoading();
                StoreResult storeResult = (StoreResult) msg.obj;
                // The brand image is loaded into mBitmapGid in the background for later posters; a
                // reply without data leaves sid_result null.
                sid_result = storeResult.getData();
                if (sid_result != null) {
                    String newUrl = ImageUtil.getResizeImg(sid_result.getBrand_image(), null);
                    Glide.with(application.getBaseContext())
                            .load(newUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation glideAnimation) {
                            hideLoading();
                            mBitmapGid = resource;
                        }
                    });
                }
                break;
        }
    }

    public void requestData() {
        showLoading();
        ShareReq req = new ShareReq();
        // The server gets a row offset, not a page number: with count 10 and offset 2 this asks
        // for the rows starting at 20.
        req.offset = offset * count;
        req.count = count;
        req.state = state;
        mDataBusiness.setIfShow(false);
        mDataBusiness.myShareGroupList(mHandler, NOTICE_LIST, req);

    }

    public void getKey() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        // Share key, user name and store info all use the store id from MyApplication as the
        // request id.
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getShareKey(mHandler, SHARE_KEY, attendanceReq);
    }

    public void getMiniUsername() {
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.id = MyApplication.getInstance().getSid();
        mDataBusiness.getMiniUsername(mHandler, MINI_USERNAME, attendanceReq);
    }

    public void getMiniCode() {
        mDataBusiness.setIfShow(false);
        // Both images are cleared first so a new poster cannot be drawn from the previous record's
        // pictures; getShareImage, called right after this, refills mBitmap.
        mBitmap = null;
        codeImage = null;

        // Maps share_type to the goodsType sent to the server: 4 gives "2", 3 gives "3", and 2 or
        // any other number gives "1". A goods_type of 4 then overrides this: "1" becomes "4" and
        // anything else becomes "6". Example: share_type "4" with goods_type "4" gives "2" and
        // then "6". Non-numeric values throw NumberFormatException from parseInt.
        String mgoods_type = "1";
        if (Integer.parseInt(chooseItem.getShare_type()) == 4) mgoods_type = "2";
        if (Integer.parseInt(chooseItem.getShare_type()) == 3) mgoods_type = "3";
        if (Integer.parseInt(chooseItem.getShare_type()) == 2) mgoods_type = "1";

        if (Integer.parseInt(chooseItem.getGoods_type()) == 4) {
            if (mgoods_type.equals("1")) {
                mgoods_type = "4";
            } else {
                mgoods_type = "6";
            }
        }

        mDataBusiness.setIfShow(false);
        GetMiniProCode req = new GetMiniProCode();
        req.id = chooseItem.getId();
        req.inviterUid = shareKey;
        req.type = chooseItem.getTimes_type();
        req.goodsType = mgoods_type;
        req.sid = shopManager.getSid();
        mDataBusiness.getMiniCode(mHandler, MINI_CODE, req);
    }

    public void getStoreInfo() {
        mDataBusiness.setIfShow(false);
        AttendanceReq req = new AttendanceReq();
        req.id = MyApplication.getInstance().getSid();
        mDataBusiness.getStoreInfo(mHandler, STORE_INFO, req);
    }

    public void getCodeImage(String codeUrl) {
        // Only onResourceReady is overridden, so a failed load never reaches shareWxWithImage and
        // no poster is made.
        String newUrl = ImageUtil.getResizeImg(codeUrl, "500x500x90");
        Glide.with(application.getBaseContext())
                .load(newUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation glideAnimation) {
                hideLoading();
                codeImage = resource;
                // If the record image is still missing, this call only shows a toast; the
                // record-image callback later draws the poster because codeImage is now set.
                shareWxWithImage();
            }
        });
    }

    /**
     * Type 1 shares a mini-program card with this image as its thumbnail; type 0 feeds the poster
     * path.
     */
    public void getShareImage(final ShareCommodityResult.ListBean item, final int type) {
        String newUrl = ImageUtil.getResizeImg(item.getImage(), "500x500x90");
        Glide.with(application.getBaseContext())
                .load(newUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation glideAnimation) {
                hideLoading();
                mBitmap = resource;
                if (type == 1)
                    shareLink(item);
                // Whichever load ends last draws the poster. If the code image came first, it is
                // set here; if not, getCodeImage calls shareWxWithImage itself, so each tap
                // produces one poster.
                if (type == 0 && codeImage != null)
                    shareWxWithImage();
            }
        });
    }

    /**
     * Binds each record to item_share_group and keeps one countdown for each open-group row it has
     * bound.
     */
    public class MyAdapter extends BaseQuickAdapter<ShareCommodityResult.ListBean> {
        /**
         * Label for each numeric state string, index 0 to 4; a value outside that range throws
         * inside convert, and the catch there shows the first label instead.
         */
        private String[] stateArr = {"未知", "进行中", "已成团", "已失效", "待付款"};
        /**
         * Countdowns keyed by the hashCode of the row's countdown TextView, so a recycled row
         * finds and cancels the timer it was running before.
         */
        private SparseArray<CountTimeUtils> countDownCounters;

        public MyAdapter(Context context) {
            super(context);
            countDownCounters = new SparseArray<>();
        }

        public MyAdapter(Context context, List<ShareCommodityResult.ListBean> data) {
            super(context, data);
            countDownCounters = new SparseArray<>();
        }

        /**
         * 释放资源
         */
        public void closeCountDownTimer() {
            // Cancels every timer but leaves the entries in the array; convert overwrites an entry
            // when it binds the same view again.
            if (countDownCounters == null) {
                return;
            }
            final int size = countDownCounters.size();
            for (int i = 0; i < size; i++) {
                CountTimeUtils timer = countDownCounters.get(countDownCounters.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_group;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShareCommodityResult.ListBean item) {
            ImageView headIv = holder.getView(R.id.contact_head);
            TextView originPriceTv = holder.getView(R.id.price_tv);
            TextView priceShowTv = holder.getView(R.id.seckill_price_show_tv);
            TextView priceTv = holder.getView(R.id.seckill_price_tv);
            LinearLayout shareImageLin = holder.getView(R.id.share_lin);
            final ImageView shareImage = holder.getView(R.id.share_iv);
            RelativeLayout stateRel = holder.getView(R.id.state_rel);
            ImageView groupStateIv = holder.getView(R.id.group_state_iv);
            TextView groupStateTv = holder.getView(R.id.group_state_tv);
            RelativeLayout groupStateRel = holder.getView(R.id.group_state_rel);
            TextView stateTv = holder.getView(R.id.state_tv);
            final TextView countDownTimer = holder.getView(R.id.count_down_timer_tv);
            countDownTimer.setTag(item.getId());

            ImageUtil.setRoundImg(application, headIv, item.getAttached_image(), R.drawable.userpic, "350x150x85", 8f);
            holder.setText(R.id.title_tv, item.getTitle());
            holder.setText(R.id.price_tv, "\u00A5" + item.getGoods_price());
            holder.setText(R.id.people_num_tv, item.suc_people_num + "人团,已拼" + item.join_people_num + "人");
            // The strike-through marks price_tv as the former price, and priceTv holds the current
            // one.
            originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTv.setText(item.getPrice());

            // Colours are reset to red on every bind because rows are recycled and an invalid row
            // turns them grey further down.
            priceShowTv.setTextColor(getResources().getColor(R.color.red_));
            priceTv.setTextColor(getResources().getColor(R.color.red_));
            try {
                if (StringUtils.isNotNull(item.getState())) {
                    if (item.getState().equals("1")) {
                        stateRel.setVisibility(View.VISIBLE);
                        shareImageLin.setVisibility(View.VISIBLE);
                        groupStateRel.setVisibility(View.GONE);

                        stateTv.setText(stateArr[Integer.parseInt(item.getState())]);
                        // Any timer already running on this recycled TextView is cancelled before
                        // a new one starts; otherwise two timers would write into the same view.
                        CountTimeUtils countTimeUtils = countDownCounters.get(countDownTimer.hashCode());
                        if (countTimeUtils != null) {
                            countTimeUtils.cancel();
                        }
                        countDownTimer.setVisibility(View.VISIBLE);
                        // The duration is end minus start in seconds, converted to milliseconds:
                        // end 1000 and start 400 give 600 s, which is a 600000 ms countdown.
                        // Missing or non-numeric times throw and land in the catch below.
                        long endDate = Long.parseLong(item.getEnd_time());
                        long startDate = Long.parseLong(item.getTime());
                        long time = endDate - startDate;
                        CountTimeUtils countTimeUtil = new CountTimeUtils(time * 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                countDownTimer.setText(TimeUtils.getCountTimeByLong(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                            }
                        }.start();
                        countDownCounters.put(countDownTimer.hashCode(), countTimeUtil);
                    } else {
                        // Closed states hide the countdown row and the share button and show a
                        // status icon instead; state "3" also greys both price views.
                        stateRel.setVisibility(View.GONE);
                        shareImageLin.setVisibility(View.GONE);
                        groupStateRel.setVisibility(View.VISIBLE);

                        groupStateTv.setText(stateArr[Integer.parseInt(item.getState())]);
                        switch (item.getState()) {
                            case "4"://未支付
                                groupStateIv.setImageResource(R.drawable.ic_group_paid);
                                break;
                            case "3"://无效
                                priceShowTv.setTextColor(getResources().getColor(R.color.gray));
                                priceTv.setTextColor(getResources().getColor(R.color.gray));
                                groupStateIv.setImageResource(R.drawable.ic_group_vialid);
                                break;
                            case "2"://已成团
                                groupStateIv.setImageResource(R.drawable.ic_group_ok);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Reached on parse failures of state or times and on index errors from stateArr,
                // leaving the row with the unknown label.
                holder.setText(R.id.state_tv, "未知");
            }
            shareImageLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value "2" opens a popup menu anchored to the share icon, with a poster
                    // choice and a link choice; any other value runs the poster path directly.
                    if (isContainURL.equals("2")) {
                        //浮窗需要
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View layout = inflater.inflate(R.layout.view_share_menu, null);
                        final EasyDialog easyDialog = new EasyDialog(mContext)
                                .setLayout(layout)
                                .setBackgroundColor(mContext.getResources().getColor(R.color.black))
                                .setLocationByAttachedView(shareImage)
                                .setAnimationTranslationShow(0, 350, 400f, 0f)
                                .setAnimationTranslationDismiss(0, 350, 0f, 400f)
                                .setGravity(EasyDialog.GRAVITY_LEFT)
                                .setTouchOutsideDismiss(true)
                                .setMatchParent(false)
                                .setMarginLeftAndRight(24, 24)
                                .setOutsideColor(mContext.getResources().getColor(R.color.transparent));
                        easyDialog.show();
                        layout.findViewById(R.id.img_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyDialog.dismiss();
                                chooseItem = item;
                                getMiniCode();
                                // Type 0 only caches the item image for the poster. The poster
                                // itself is started once both images have arrived.
                                getShareImage(item, 0);
                            }
                        });
                        layout.findViewById(R.id.link_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyDialog.dismiss();
                                // The link path needs neither chooseItem nor the code image;
                                // shareLink runs once the record image is in mBitmap.
                                getShareImage(item, 1);
                            }
                        });
                    } else {
                        // Same poster path as the menu's image button: set the record, request the
                        // code, then load the record image.
                        chooseItem = item;
                        getMiniCode();
                        getShareImage(item, 0);
                    }
                }
            });
            holder.getView(R.id.share_image_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the record id under the key "uid".
                    bundle.putString("uid", item.getId());
                    gotoActivity(AssembleDetailActivity.class, bundle);
                }
            });
        }

        private void goShare(String type, ShareCommodityResult.ListBean listBean) {
            if (bonusTabResult == null || bonusTabResult.getData() == null) {
                showToast("数据异常");
                return;
            }
            ShareCommodityResult.ListBean clone = (ShareCommodityResult.ListBean) listBean.clone();
            if (type.equals("1")) {
                clone.setTitle("快来和我一起拼【" + listBean.getTitle() + "】");
            }
            clone.setIntro(bonusTabResult.getData().getGroup_title() + ",科学三阶美容护肤理念，您的私人皮肤护理专家！");
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", clone);
            bundle.putString("type", type);
            if (StringUtils.isNotNull(listBean.getShare_type())) {
                bundle.putString("share_type", listBean.getShare_type());
            } else {
                bundle.putString("share_type", "");
            }
            if (StringUtils.isNotNull(listBean.getExt())) {
                bundle.putString("ext", listBean.getExt().replaceAll("\\\\", ""));
            } else {
                bundle.putString("ext", "");
            }
            if (StringUtils.isNotNull(listBean.getGoods_type())) {
                bundle.putString("goods_type", listBean.getGoods_type());
            } else {
                bundle.putString("goods_type", "");
            }
            gotoActivity(ShareWxActivity.class, bundle);
        }
    }

    private void shareLink(ShareCommodityResult.ListBean listBean) {
        // Returns with a toast when WeChat is not installed, before any other work.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            showToast("请安装微信！");
            return;
        }

        // Same share_type mapping as in getMiniCode, used here to build the page path.
        String mgoods_type = "1";//默认商品
        if (Integer.parseInt(listBean.getShare_type()) == 4) mgoods_type = "2";//积分商城
        if (Integer.parseInt(listBean.getShare_type()) == 3) mgoods_type = "3";//服务
        if (Integer.parseInt(listBean.getShare_type()) == 2) mgoods_type = "1";//商品

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // 兼容低版本的网页链接
        miniProgramObject.webpageUrl = "http://www.qq.com";
        // 正式版:0，测试版:1，体验版:2
        miniProgramObject.miniprogramType = 0;
        // 小程序原始id
        miniProgramObject.userName = miniUsername;
        // 小程序页面路径
        if (Integer.parseInt(listBean.getGoods_type()) == 4) {
            // With goods_type 4 the card opens the coupon-detail page, with goodsType 4 when the
            // mapped value is "1" and 6 otherwise; all other records open the goods-detail page.
            // Example: id 12, times_type 1, share_type 3 and goods_type 1 give
            // goodsDetails?id=12&type=1&goodsType=3&sid= followed by the store id.
            if (mgoods_type.equals("1")) {//优惠券
                miniProgramObject.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + listBean.getId() + "&goodsType=4&sid=" + MyApplication.getInstance().getSid();
            } else {
                miniProgramObject.path = "/pages/myModule/myCouponDetail/myCouponDetail?id=" + listBean.getId() + "&goodsType=6&sid=" + MyApplication.getInstance().getSid();
            }
        } else {
            miniProgramObject.path = "/pages/goods/goodsDetails/goodsDetails?id=" + listBean.getId() + "&type=" + listBean.getTimes_type() + "&goodsType=" + mgoods_type + "&sid=" + MyApplication.getInstance().getSid();
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = listBean.getTitle();// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        // mBitmap was set by getShareImage just before this method runs.
        msg.thumbData = ImageUtil.bitmapToByte(mBitmap, 128);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        // 目前只支持会话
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
     * The poster needs mBitmap from getShareImage. That load runs alongside the mini-code request,
     * so if it has not finished yet this shows a toast and returns, and the image load calls it
     * again when done. codeImage
     * and mBitmapGid may still be null here, and the views then show nothing.
     */
    private void shareWxWithImage() {
        if (mBitmap == null) {
            showToast("正在加载图片,请稍等");
            return;
        }
        View view = View.inflate(mContext, R.layout.share_commodity_view, null);
        TextView commodityNameTv = view.findViewById(R.id.commodity_name_tv);
        TextView commodityPriceTv = view.findViewById(R.id.commodity_price_tv);
        TextView commodityTypeTv = view.findViewById(R.id.commodity_type_tv);
        TextView sidNameTv = view.findViewById(R.id.sid_name_tv);
        TextView sidAddrTv = view.findViewById(R.id.sid_addr_tv);
        TextView sidTelTv = view.findViewById(R.id.sid_tel_tv);
        ImageView cimg = view.findViewById(R.id.commodity_image_iv);
        ImageView gimg = view.findViewById(R.id.gid_image_iv);
        ImageView qimg = view.findViewById(R.id.commodity_code_iv);
        commodityNameTv.setText(chooseItem.getTitle());
        commodityPriceTv.setText("\u00A5" + StringUtils.isDecimal(chooseItem.getPrice()));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The screen width fixes the poster width exactly, and the screen height caps its height
        // in layoutView.
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cimg.getLayoutParams();
        // The record image becomes a square as wide as the window minus 40 dp converted by
        // DisplayUtil; if that conversion gives 120 px, a 1080 px window yields 960 px on each
        // side.
        layoutParams.width = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        layoutParams.height = DisplayUtil.getWindowWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        cimg.setLayoutParams(layoutParams);
        cimg.setImageBitmap(mBitmap);
        gimg.setImageBitmap(mBitmapGid);
        commodityTypeTv.setVisibility(View.VISIBLE);
        commodityTypeTv.setText("拼团");
        qimg.setImageBitmap(codeImage);
        // Store name, address and phone are part of the poster, so without store data no poster is
        // sent.
        if (sid_result != null) {
            sidNameTv.setText(sid_result.getTitle());
            // The address is the three area names and the street, joined with no separator.
            sidAddrTv.setText(sid_result.getArea1_name() + sid_result.getArea2_name() + sid_result.getArea3_name() + sid_result.getAddr());
            sidTelTv.setText(sid_result.getTel());

            // The inflated view has no parent, so it must be measured and laid out by hand before
            // drawing, or its size stays 0.
            layoutView(view, width, height);
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap bitMap = loadBitmapFromView(view);
            WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
            weixinUtil.sendImg(0, bitMap);
        } else {
            // Asks for store info again. That reply only fills sid_result and the brand image, so
            // the user has to tap share again to get the poster.
            showToast("未获取到店铺信息,请重试");
            mDataBusiness.setIfShow(false);
            AttendanceReq req = new AttendanceReq();
            req.id = MyApplication.getInstance().getSid();
            mDataBusiness.getStoreInfo(mHandler, STORE_INFO, req);
        }
    }

    private void layoutView(View view, int width, int height) {
        // Measures with the given width as exact and the height as an upper bound, then lays the
        // view out at its measured size so that getWidth and getHeight are set.
        view.layout(0, 0, view.getWidth(), view.getHeight());
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the laid-out view onto a new ARGB bitmap of the same size over a white fill.
     * Bitmap.createBitmap throws when the width or height is 0, so layoutView must run first.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // draw paints the view and its children into the canvas at their current layout, which
        // needs no window.
        view.draw(c);

        return bmp;
    }
}
