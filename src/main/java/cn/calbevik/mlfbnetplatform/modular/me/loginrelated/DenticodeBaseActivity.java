/*
 * Shared base for screens that ask the server for a verification code: it checks the phone and
 * code fields, sends the code request and runs a countdown. A background thread lowers index once
 * per second and posts an empty message 0 to handler, so the subclass's message handling can
 * redraw the countdown. Clearing interuppt stops the loop early. Subclasses must assign telEt and
 * identicEt before calling the check methods.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.widget.EditText;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.GetCodeReq;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DenticodeBaseActivity extends BaseActivity {
    public final int Get_Code = 2;

    /**
     * Seconds left in the countdown. dentiCode counts down from the current value, and reDenticode
     * first resets it to 60.
     */
    public int index = 60;
    public boolean interuppt = true;
    public TextView getIdenticTv;
    EditText telEt, identicEt;
    String telNum, identiCode;

    public void dentiCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends when index reaches 0 or interuppt is cleared. Starting from 60, it
                // posts 60 ticks over about a minute, and the last tick carries index 0.
                while (index > 0 && interuppt) {
                    try {
                        index--;
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void reDenticode() {
        index = 60;
        dentiCode();
    }

    //获取验证码
    public void getIdentifyCode(String tel, int type) {
        GetCodeReq codeReq = new GetCodeReq();
        codeReq.type = type;
        codeReq.tel = tel;
        mDataBusiness.setStyleNoText();
        mDataBusiness.getCode(handler, Get_Code, codeReq);
    }

    /**
     * 判断手机号是否正确
     */
    public boolean checkPhone() {
        telNum = telEt.getText().toString().trim();
        // Matches exactly 11 digits starting with 1, such as 13800000000. A +86 prefix or inner
        // spaces fail, because trim only removes outer whitespace.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(telNum);
        if (!matcher.matches()) {
            showToast("请输入合法手机号");
            return false;
        }
        return true;
    }

    /**
     * 判断信息是否正确
     */
    public boolean checkEtInfo() {
        telNum = telEt.getText().toString().trim();
        identiCode = identicEt.getText().toString().trim();
        if (StringUtils.isNull(telNum)) {
            showToast("请输入手机号");
            return false;
        }
        if (StringUtils.isNull(identiCode)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }


}
