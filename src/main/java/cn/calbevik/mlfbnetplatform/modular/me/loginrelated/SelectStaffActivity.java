/*
 * Staff flow: the user enters the boss's phone number, and doQuerySid validates it and calls
 * mDataBusiness.findStoreBoss to fetch the boss's stores. The reply arrives in handleMsg under
 * QUERY_SID. A non-empty store list is passed as a parcelable list to StaffSelectSidActivity; an
 * empty list shows a toast instead. bossTel is shared state: checkEtQuery sets it and doQuerySid
 * reads it immediately after.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.user.LoginRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.user.BossSidListResult;

import java.util.ArrayList;

/**
 * 文件描述：  选择身份-店员
 */
public class SelectStaffActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boss_phone_et)
    TextView boss_phone_et;
    /**
     * Request code that matches the findStoreBoss reply in handleMsg.
     */
    private final int QUERY_SID=1;
    private String bossTel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_staff;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "绑定美容院");
        // Reassigns the field with a direct lookup of the same id used by its @BindView.
        boss_phone_et= (EditText) findViewById(R.id.boss_phone_et);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case QUERY_SID:
                BossSidListResult result= (BossSidListResult) msg.obj;
                if (!result.getData().isEmpty()){
                    Bundle bundle=new Bundle();
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // that type; StaffSelectSidActivity reads it back under the key "sidList".
                    bundle.putParcelableArrayList("sidList", new ArrayList<>(result.getData()));
                    gotoActivity(StaffSelectSidActivity.class,bundle);
                }else {
                    showToast("未查询到对应店铺");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    /**
     * 查询老板绑定的门店
     */
    public void doQuerySid(View view){
        // The request is sent only when checkEtQuery passes, and it uses the bossTel value that
        // the check just stored.
        if (checkEtQuery()){
            LoginRequest request=new LoginRequest();
            request.tel=bossTel;
            mDataBusiness.findStoreBoss(handler,QUERY_SID,request);
        }
    }

    public boolean checkEtQuery(){
        // Input is trimmed, so a field of only spaces becomes "" and fails the check below; for
        // example, "  " is rejected. The trimmed value is kept in bossTel for the request.
        bossTel=boss_phone_et.getText().toString().trim();
        if (StringUtils.isNull(bossTel)){
            showToast("请输入手机号");
            return false;
        }
        return true;
    }

}
