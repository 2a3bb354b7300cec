/*
 * Shows a list of customers, each with avatar, name, phone, optional role label and a checkbox
 * labelled "隐藏" (hide) that is bound to the row's is_hidden value. Every onResume calls
 * refreshData, which sends getHiddenPhone; handleMsg receives the list under HIDDEN_PHONE and
 * replaces the adapter's items. A checkbox tap flips is_hidden on the row object and calls
 * setData, which sends the uid through setHiddenTel with SET_HIDDE_NPHONE. A successful reply
 * shows a toast, and a failed one reloads the list so the row shows the server's value again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.sid;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerHiddlePhoneResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.List;

/**
 * Profile: 顾客隐藏手机号设置
 */
public class CustomerPhoneFragment extends RecyclerViewFragment {
    /**
     * Message code for the list load; its msg.obj is cast to CustomerHiddlePhoneResult.
     */
    private final int HIDDEN_PHONE = 1;

    /**
     * Message code for the toggle reply; its msg.obj is cast to CommonResult.
     */
    private final int SET_HIDDE_NPHONE = 2;

    @Override
    public void initViews() {
        // Swipe refresh is disabled, so reloads come from onResume and from a failed toggle.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        // Inflated with a null root, so the title bar's root layout_ attributes are dropped and
        // frame's defaults apply when it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = view.findViewById(R.id.title_toolbar);
        frame.addView(view);
        initToolBar(toolbar, true, "顾客手机显示");
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    public void handleMsg(android.os.Message msg) {
        switch (msg.what) {
            case HIDDEN_PHONE:
                CustomerHiddlePhoneResult getHiddenResult = (CustomerHiddlePhoneResult) msg.obj;
                // Every row is replaced by the server list, discarding any is_hidden value flipped
                // locally.
                mAdapter.updateItems(getHiddenResult.getData().getList());
                break;
            case SET_HIDDE_NPHONE:
                // A failed toggle reloads the list, overwriting the flag the tap flipped so the
                // checkbox matches the server again.
                if (((CommonResult) msg.obj).isSuccess()) {
                    showToast("设置成功");
                } else {
                    refreshData();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so changes made elsewhere appear.
        refreshData();
    }

    public void refreshData() {
        // An empty BaseRequest; the reply is matched in handleMsg by HIDDEN_PHONE.
        mDataBusiness.getHiddenPhone(mHandler, HIDDEN_PHONE, new BaseRequest());
    }

    public void setData(CustomerHiddlePhoneResult.ListBean listBeanBean) {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // Only the uid is put in tid; the new is_hidden value set on the row is not set on the
        // request here.
        basicSettingReq.tid = listBeanBean.getUid();
        mDataBusiness.setHiddenTel(mHandler, SET_HIDDE_NPHONE, basicSettingReq);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private class MyAdapter extends com.dl7.recycler.adapter.BaseQuickAdapter<CustomerHiddlePhoneResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<CustomerHiddlePhoneResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.view_basic_customer_select;
        }

        @Override
        protected void convert(BaseViewHolder holder, final CustomerHiddlePhoneResult.ListBean listBean) {
            CircleImageView listitem_left_img = holder.getView(R.id.listitem_left_img);
            TextView name_tv = holder.getView(R.id.name_tv);
            TextView identity_tv = holder.getView(R.id.identity_tv);
            TextView tel_tv = holder.getView(R.id.tel_tv);
            AppCompatCheckBox checkBox = holder.getView(R.id.checkbox);
            TextView checkbox_tv = holder.getView(R.id.checkbox_tv);
            ImageLoader.loadFitCenter(mContext, listBean.getImage(), listitem_left_img, R.drawable.userpic);
            name_tv.setText(listBean.getRealname());
            tel_tv.setText(listBean.getTel());

            // When StringUtils.isNull reports the role label as missing, identity_tv is hidden;
            // otherwise it shows the label from getIdentity.
            if (StringUtils.isNull(getIdentity(listBean))) {
                identity_tv.setVisibility(View.GONE);
            } else {
                identity_tv.setVisibility(View.VISIBLE);
                identity_tv.setText(getIdentity(listBean));
            }
            // A missing value counts as hidden: is_hidden null or reported empty by isNull checks
            // the box, as does "1", while "0" or any other string leaves it unchecked.
            if (StringUtils.isNull(listBean.getIs_hidden()) || listBean.getIs_hidden().equals("1")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkbox_tv.setText("隐藏");
            // The listener is replaced on every bind, so a recycled view toggles the item now
            // bound to it.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // an empty value is shown as hidden, so it toggles like "1"
                    if (StringUtils.isNull(listBean.getIs_hidden()) || listBean.getIs_hidden().equals("1")) {
                        listBean.setIs_hidden("0");
                    } else {
                        listBean.setIs_hidden("1");
                    }
                    // The row object already holds the flipped value when the request is sent; on
                    // success nothing rebinds the row.
                    CustomerPhoneFragment.this.setData(listBean);
                }
            });
        }

        /**
         * Returns the label for the first flag equal to "1", checked in the order boss, is_blauer,
         * beautician, receptionist; a boss is labelled "店老板" or "管理员" by AppUtil.isInitBoss on the
         * uid. Null flags are skipped by isNotNull, and with no match the result stays "".
         */
        private String getIdentity(CustomerHiddlePhoneResult.ListBean listBean) {
            String identity = "";

            if (StringUtils.isNotNull(listBean.getIs_boss()) && listBean.getIs_boss().equals("1")) {
                if (AppUtil.isInitBoss(listBean.getUid())) {
                    identity = "店老板";
                } else {
                    identity = "管理员";
                }
            } else if (StringUtils.isNotNull(listBean.getIs_blauer()) && listBean.getIs_blauer().equals("1")) {
                identity = "院长";
            } else if (StringUtils.isNotNull(listBean.getIs_beautician()) && listBean.getIs_beautician().equals("1")) {
                identity = "美容师";
            } else if (StringUtils.isNotNull(listBean.getIs_receptionist()) && listBean.getIs_receptionist().equals("1")) {
                identity = "前台";
            }

            return identity;
        }
    }
}
