/*
 * Shows one voucher's details. getData reads the "uid" intent extra, sends a coupon-detail request
 * through mDataBusiness under the COUPON_DETAIL code, and sets an empty MyAdapter on the list.
 * When the reply arrives, handleMsg fills the validity, minimum-order, other-limit and price views
 * from the result's data. If the voucher lists goods, it also adds a count header and hands the
 * goods to the adapter, whose convert labels each row by channel.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientVoucherReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientVoucherDetailResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class VoucherDetailActivity extends BaseActivity {
    @BindView(R.id.client_detail_listview)
    ListView client_detail_listview;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.validity_tv)
    TextView validity_tv;
    @BindView(R.id.order_price_tv)
    TextView order_price_tv;
    @BindView(R.id.rule_tv)
    TextView rule_tv;
    @BindView(R.id.other_tv)
    TextView other_tv;
    @BindView(R.id.price_decimal_tv)
    TextView price_decimal_tv;
    @BindView(R.id.buy_price_decimal_tv)
    TextView buy_price_decimal_tv;
    @BindView(R.id.limit_use_goods_tv)
    TextView limit_use_goods_tv;
    /**
     * Header row added to the list only when the voucher has a goods list; its right text holds
     * the number of goods.
     */
    private SuperTextView mHeaderView;
    /**
     * What code that ties the request sent in getData to its reply in handleMsg; messages with any
     * other code are ignored there.
     */
    private static final int COUPON_DETAIL = 1;
    private MyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "代金券");
    }

    @Override
    public void getData() {
        String uid = getIntent().getStringExtra("uid");
        ClientVoucherReq clientVoucherReq = new ClientVoucherReq();
        clientVoucherReq.id = uid;
        mDataBusiness.getCouponDetail(handler, COUPON_DETAIL, clientVoucherReq);

        // handleMsg calls adapter.refresh, so it relies on the adapter being created and attached
        // here, in the same call that sends the request.
        adapter = new MyAdapter(client_detail_listview);
        client_detail_listview.setAdapter(adapter);

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == COUPON_DETAIL) {
            // msg.obj is cast without a check, so only a ClientVoucherDetailResult may arrive
            // under this code; a null data leaves every view as laid out.
            ClientVoucherDetailResult clientVoucherDetailResult = (ClientVoucherDetailResult) msg.obj;
            ClientVoucherDetailResult.DataBean data = clientVoucherDetailResult.getData();
            if (data != null) {
                // A null or empty end time leaves the text unchanged. An end time of "0" means no
                // expiry; otherwise both timestamps go through TimeUtils.timeStamp2Date and are
                // joined as start~end.
                if (StringUtils.isNotNull(data.getValid_end_time())) {
                    if (data.getValid_end_time().equals("0")) {
                        validity_tv.setText("长期有效");
                    } else {
                        validity_tv.setText(TimeUtils.timeStamp2Date(data.getValid_start_time()) + "~" + TimeUtils.timeStamp2Date(data.getValid_end_time()));
                    }
                }
                // A minimum amount of "0" shows that there is no restriction, and for example
                // "100" shows 满100可用 (usable from 100). A null or empty amount leaves the view
                // unchanged.
                if (StringUtils.isNotNull(data.getLimit_use_amount())) {
                    if (data.getLimit_use_amount().equals("0")) {
                        order_price_tv.setText("无限制");
                    } else {
                        order_price_tv.setText("满" + data.getLimit_use_amount() + "可用");
                    }
                }
                //其他限制
                other_tv.setText(data.getOther_limit());
                price_decimal_tv.setText(StringUtils.getZeroDecimal(data.getPrice()));
                // The buy price is inserted as it comes, so 5 gives 仅售5元.
                buy_price_decimal_tv.setText("仅售" + data.getBuy_price() + "元");

                // With a non-empty goods list, for example three goods, the header reads 适用项目： 3
                // and the adapter gets three rows. Otherwise the voucher is marked usable on all
                // goods and the list stays empty.
                if (ListUtil.isNotNull(data.getGoods_list())) {
                    limit_use_goods_tv.setText("部分商品可用");
                    mHeaderView = (SuperTextView) View.inflate(mContext, R.layout.item_list_account, null);
                    mHeaderView.setLeftString("适用项目：");
                    mHeaderView.setRightString("" + data.getGoods_list().size());
                    client_detail_listview.addHeaderView(mHeaderView);
                    adapter.refresh(data.getGoods_list());
                } else {
                    limit_use_goods_tv.setText("全部商品可用");
                }


            }
        }
    }

    /**
     * Row adapter for the voucher's goods, inflating item_list_voucher_detail for each entry.
     */
    public class MyAdapter extends KJAdapter<ClientVoucherDetailResult.GoodsListBean> {

        public MyAdapter(AbsListView absListView, List<ClientVoucherDetailResult.GoodsListBean> datas) {
            super(absListView, datas, R.layout.item_list_voucher_detail);
        }

        /**
         * Starts with no data; the rows arrive later through refresh in handleMsg.
         */
        public MyAdapter(AbsListView absListView) {
            super(absListView, null, R.layout.item_list_voucher_detail);
        }

        @Override
        public void convert(AdapterHolder adapterHolder, ClientVoucherDetailResult.GoodsListBean item, boolean isScrolling) {
            // Channel codes "1", "2" and "3" map to offline, online and both. Any other value
            // shows "未知". A null or empty channel clears order_tv for that row.
            if (StringUtils.isNotNull(item.getChannel())) {
                if (item.getChannel().equals("1")) {
                    adapterHolder.setText(R.id.order_tv, "线下商品");
                } else if (item.getChannel().equals("2")) {
                    adapterHolder.setText(R.id.order_tv, "线上商品");
                } else if (item.getChannel().equals("3")) {
                    adapterHolder.setText(R.id.order_tv, "线上/线下商品");
                } else {
                    adapterHolder.setText(R.id.order_tv, "未知");
                }
            } else {
                adapterHolder.setText(R.id.order_tv, "");
            }
            // The title is set on every row, whatever the channel.
            adapterHolder.setText(R.id.title_tv, item.getTitle());
        }
    }
}
