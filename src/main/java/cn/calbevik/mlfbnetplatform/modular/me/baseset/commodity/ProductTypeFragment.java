/*
 * Shows the product-type settings screen with three rows. Each row opens SettingTypeActivity
 * hosting SelectProductFragment, with a type of "1", "2" or "3" chosen by the row. The toolbar and
 * rows are set by ProductTypeFragment_ViewBinding, which routes their clicks to onClick. setData
 * and refreshData both send a remind request through mDataBusiness, tagged with REMIND_TYPE, and
 * the reply is posted to mHandler.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.bean.DialogBean;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.me.RemindSettingResult;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.SettingTypeActivity;

import com.allen.library.SuperTextView;

import java.util.List;

public class ProductTypeFragment extends BaseFragment {
    /**
     * Sent with each remind request and returned as msg.what.
     */
    private final int REMIND_TYPE = 1;

    Toolbar toolbar;
    SuperTextView A_stv;
    SuperTextView B_stv;
    SuperTextView C_stv;

    private List<DialogBean> confirm_order_list;
    private List<DialogBean> visit_list;
    private List<DialogBean> activation_order_list;
    private RemindSettingResult.DataBean remindDataResult;



    @Override
    protected int attachLayoutRes() {
        return R.layout.view_product_setting;
    }

    @Override
    public void initViews() {
        initToolBar(toolbar, true, "产品类型设置");
    }

    @Override
    public void handleMsg(Message msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setData(){
        mDataBusiness.getRemind(mHandler, REMIND_TYPE, new BaseRequest());
    }

    public void refreshData() {
        mDataBusiness.getRemind(mHandler, REMIND_TYPE, new BaseRequest());
    }

    @Override
    protected void initDatas() {
    }

    // Bound to A_stv, B_stv and C_stv in ProductTypeFragment_ViewBinding
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // "class_name" names the fragment for SettingTypeActivity, using the same key the other
        // setting screens in this package use.
        bundle.putString("class_name", SelectProductFragment.class.getName());
        switch (v.getId()) {
            case R.id.A_stv:
                bundle.putString("type", "1");
                break;
            case R.id.B_stv:
                bundle.putString("type", "2");
                break;
            case R.id.C_stv:
                bundle.putString("type", "3");
                break;
            // Any other view still opens the screen, but the bundle then carries only "class_name"
            // and no "type".
            default:
                break;
        }
        gotoNormalActivity(SettingTypeActivity.class, bundle);
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }
}
