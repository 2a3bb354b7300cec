/*
 * Password-recovery screen where the user enters a phone number, requests a code, then submits the
 * phone number and code for verification before moving on to SetPwdActivity. Clicks arrive through
 * onClick, and both network replies and countdown ticks come back through handleMsg, keyed by
 * msg.what. The code button doubles as the countdown label, so a new request is accepted only
 * while it shows its default text. A static instance makes the live activity reachable through
 * getInstance.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.request.user.RegistRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;

/**
 * 找回密码
 */
public class FindPwdActivity extends DenticodeBaseActivity {


    private final int Get_Code = 2;
    private final int VERIFY_CODE = 3;

    TextView getIdenticTv;
    TextView nextStepTv;
    Toolbar toolbar;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity, so an
     * older instance being destroyed does not wipe out a newer one.
     */
    public static FindPwdActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static FindPwdActivity getInstance() {
        return instance;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "忘记密码");
        telEt = findViewById(R.id.findpwd_phone_et);
        identicEt = findViewById(R.id.findpwd_identic_et);
        getIdenticTv = findViewById(R.id.findpwd_getidenti_tv);
        nextStepTv = findViewById(R.id.findpwd_commit_btn);

        getIdenticTv.setOnClickListener(this);
        nextStepTv.setOnClickListener(this);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case Get_Code:
                CommonResult result = (CommonResult) msg.obj;
                if (result.isSuccess()) {
                    // On success, the flag is set so the countdown loop can run, and the countdown
                    // restarts from 60.
                    interuppt = true;
                    reDenticode();
                } else {
                    // On failure, any running countdown stops and the default label returns, so
                    // the user can request again right away.
                    interuppt = false;
                    getIdenticTv.setText("获取验证码");
                    showToast(result.getMsg());
                }
                break;
            case VERIFY_CODE:
                // Uses telNum and identiCode as captured by the last checkEtInfo call, and passes
                // type 1 to SetPwdActivity unchanged.
                Bundle bundle = new Bundle();
                bundle.putString("tel", telNum);
                bundle.putString("code", identiCode);
                bundle.putInt("type", 1);
                gotoActivity(SetPwdActivity.class, bundle);
                break;
            case 0://计时器
                // Restoring the default text at 0 is what lets the code button in onClick accept a
                // new request.
                if (index == 0) {
                    getIdenticTv.setText("获取验证码");
                } else {
                    getIdenticTv.setText(index + "");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.findpwd_commit_btn:
                if (checkEtInfo()) {
                    RegistRequest registRequest = new RegistRequest();
                    registRequest.tel = telNum;
                    registRequest.code = identiCode;
                    mDataBusiness.verifyCode(handler, VERIFY_CODE, registRequest);
                }
                break;
            case R.id.findpwd_getidenti_tv:
                // The text comparison blocks requests while a countdown number is displayed. Type
                // 2 is sent with this request.
                if (checkPhone() && "获取验证码".equals(getIdenticTv.getText().toString())) {
                    getIdentifyCode(telNum, 2);
                }
                break;
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }
}
