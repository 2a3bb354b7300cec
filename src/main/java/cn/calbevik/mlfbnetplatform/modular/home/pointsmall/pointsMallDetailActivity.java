/*
 * Shows one coin-shop item from the pointsMallDetailResult and coin balance that the list screen
 * puts in the intent extras under "getGoodsDetail" and "userCoin". initView fills a picture
 * slider, price, title and intro, renders the item's description as HTML in a WebView, and wires
 * the store and exchange controls. The store link lists the supported stores in a dialog. The
 * exchange button checks stock and coins, then opens pointsOrderActivity with the detail result.
 * No request is made here; everything comes from the extras.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallDetailResult;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class pointsMallDetailActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    protected Toolbar tool_bar;
    @BindView(R.id.points_detail_iamge)
    SliderLayout points_detail_iamge;
    @BindView(R.id.points_show_store)
    TextView points_show_store;
    @BindView(R.id.points_detail_coin)
    TextView points_detail_coin;
    @BindView(R.id.points_detail_money)
    TextView points_detail_money;
    @BindView(R.id.points_detail_title)
    TextView points_detail_title;
    @BindView(R.id.points_detail_des)
    TextView points_detail_des;
    @BindView(R.id.points_detail_exchange)
    TextView points_detail_exchange;
    @BindView(R.id.points_detail_webview)
    WebView points_detail_webview;

    /**
     * Detail result from the extras, read again on each tap of the exchange button.
     */
    private pointsMallDetailResult getGood;

    /**
     * Coin balance passed in; Bundle.getInt gives 0 when the extra is absent.
     */
    private int getUserCoin=0;
    @Override
    public void initView() {
        initToolBar(tool_bar,true,"商品详情");
        // The extras are required: with none, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        getGood = (pointsMallDetailResult) bundle.getSerializable("getGoodsDetail");
        getUserCoin=bundle.getInt("userCoin");
        // Figure_img holds comma-separated image paths; e.g. "a.jpg,b.jpg" yields two slides
        // scaled with Fit, while "a.jpg" splits to one entry and goes to the else branch, which
        // loads the whole string as a single FitCenterCrop slide.
        String [] strs=getGood.getData().getGoods_info().getFigure_img().split(",");
        if (strs.length>1){
            for (int i=0;i<strs.length;i++){
                TextSliderView textSliderView = new TextSliderView(this);
                textSliderView
                        .image(strs[i])
                        .setScaleType(BaseSliderView.ScaleType.Fit);
                textSliderView.bundle(new Bundle());
                points_detail_iamge.addSlider(textSliderView);
            }
        }else {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .image(getGood.getData().getGoods_info().getFigure_img())
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
            textSliderView.bundle(new Bundle());
            points_detail_iamge.addSlider(textSliderView);
        }



        points_detail_coin.setText(String.valueOf(getGood.getData().getGoods_info().getCoin()));
        points_detail_money.setText("¥ "+getGood.getData().getGoods_info().getValue_money());
        points_detail_title.setText(getGood.getData().getGoods_info().getTitle());
        points_detail_des.setText(getGood.getData().getGoods_info().getIntro());
        points_detail_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        points_show_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowDialog();
            }
        });

        // A capped item with real_sales at or above buy_limit is shown as sold out in grey; the
        // click listener below is still set and repeats the check, answering with a toast.
        if (getGood.getData().getGoods_info().getBuy_limit()>0){
            if (getGood.getData().getGoods_info().getReal_sales()>=getGood.getData().getGoods_info().getBuy_limit()){
                points_detail_exchange.setText("售罄");
                points_detail_exchange.setBackgroundColor(mContext.getResources().getColor(R.color.rgb205));
            }
        }

        // Capped items are checked against stock, then against getUserCoin. Uncapped items are
        // checked against getUserCoin.
        points_detail_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getGood.getData().getGoods_info().getBuy_limit()>0){
                    if (getGood.getData().getGoods_info().getReal_sales()<getGood.getData().getGoods_info().getBuy_limit()){
                        if (getUserCoin<getGood.getData().getGoods_info().getCoin()){
                            showToast("金币不足，请兑换其他商品！");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Only the detail result goes to the order screen; the coin balance is not
                        // added here.
                        bundle.putSerializable("getGoodsDetail", getGood);

                        gotoActivity(pointsOrderActivity.class, bundle);
                    }else {
                        showToast("商品已售罄！");
                    }

                }else {
                    if (getUserCoin<getGood.getData().getGoods_info().getCoin()){
                        showToast("金币不足，请兑换其他商品！");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("getGoodsDetail", getGood);

                        gotoActivity(pointsOrderActivity.class, bundle);
                    }
                }
            }
        });


        String str=getGood.getData().getGoods_info().getDesc();
        // JavaScript stays off, so the description renders as static markup.
        points_detail_webview.getSettings().setJavaScriptEnabled(false);
        points_detail_webview.getSettings().setDefaultTextEncodingName("UTF -8");
        // The description is decoded, then wrapped in a page whose style makes images fill the
        // view width with height kept in proportion and removes paragraph margins; no base URL is
        // given.
        points_detail_webview.loadDataWithBaseURL(null, "<html><head><style>img{max-width:100%;width:100%;max-height:100%;height:auto;}p{margin:0}</style></head><body>" + translation(str) + "</body></html>", "text/html", "UTF-8", null);
        // Logs the same decoded markup through Logger at warning level.
        Logger.w("staffworld webview显示" + translation(str));
    }

    /**
     * 展示可选店铺
     */
    public void setShowDialog(){



        // One dialog row per supported store, holding only its title; with no stores the list
        // stays empty and the dialog is still shown.
        List<showStoreListDialog.ItemDialog> itemDialogArray = new ArrayList<>();

        for (pointsMallDetailResult.ListBean listBean : getGood.getData().getSupport_stores()) {
            showStoreListDialog.ItemDialog item = new showStoreListDialog.ItemDialog();
            item.title = listBean.getTitle();
            itemDialogArray.add(item);
        }



        showStoreListDialog rulePicker = new showStoreListDialog(mContext, "可选店铺", itemDialogArray);
        rulePicker.addCancelButton("取消");
        rulePicker.show();
    }


    /**
     * 转成正常的html文件
     */
    private String translation(String gbString) {
        // Only these four entities are decoded. &amp; is handled last, so "&amp;lt;" becomes
        // "&lt;" and is not turned into "<".
        String result = gbString.replace("&lt;", "<");
        result = result.replace("&gt;", ">");
        result = result.replace("&amp;", "&");
        result = result.replace("&quot;", "\"");
        // gbString must not be null, since replace is called on it; a null description would throw
        // before the WebView loads.
        return result;
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_mall_detail;
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
