/*
 * Registration screen that collects a phone number, a name and an SMS code, requires both
 * agreement checkboxes, and sends a register request whose reply returns through handleMsg. One
 * handler carries every reply and is switched on msg.what: 0 refreshes the code button label from
 * the inherited index, Get_Code handles the code request reply, and DO_regist handles the register
 * reply. A successful registration passes the phone and code on to SetPwdActivity. Each agreement
 * line is a ClickableSpan that opens a WebViewActivity page.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.request.user.RegistRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.RegistResult;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;

/**
 * desc 用户注册界面
 */
public class RegistActivity extends DenticodeBaseActivity {

    EditText nameEt;

    TextView getIdenticTv;
    String realname;

    private CheckBox mlfProtocolCheckbox;
    private TextView mlfProtocolTv;
    private View mlfProtocolBox;
    private CheckBox mlfYinsiCheckbox;
    private TextView mlfYinsiTv;

    Toolbar title_toolbar;
    /**
     * Message what codes that handleMsg switches on; the value 0 is also handled there, for the
     * button label.
     */
    private final int DO_regist = 1;
    private final int Get_Code = 2;
    /**
     * Lets other screens reach the live registration screen; it is set in onCreate and cleared in
     * onDestroy.
     */
    public static RegistActivity instance;

    public static RegistActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only while it still points at this object, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "注册");

        nameEt = findViewById(R.id.regist_name_et);
        telEt = findViewById(R.id.regist_phone_et);
        identicEt = findViewById(R.id.regist_identic_et);
        getIdenticTv = findViewById(R.id.regist_getidenti_tv);
        getIdenticTv.setOnClickListener(this);


        mlfProtocolBox = findViewById(R.id.ll_mlf_protocol_box);
        mlfProtocolCheckbox = findViewById(R.id.cb_mlf_protocol);
        mlfProtocolTv = findViewById(R.id.tv_mlf_protocol_text);



        mlfYinsiCheckbox = findViewById(R.id.cb_mlf_yinsi);
        mlfYinsiTv = findViewById(R.id.tv_mlf_yinsi_text);

        // 1.设置文本
        String ms = "《美业汇用户服务协议》";
        SpannableString ss = new SpannableString(ms);
        // Type 2 makes the span open the service agreement; type 3, used below, opens the privacy
        // agreement.
        ss.setSpan(new MyClickSpan(2), 0, ms.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mlfProtocolTv.setText(ss);
        // 2.必须设置文本可点击
        mlfProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        String ys = "《美业汇用户隐私协议》";
        SpannableString yss = new SpannableString(ys);
        yss.setSpan(new MyClickSpan(3), 0, ys.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mlfYinsiTv.setText(yss);
        // 2.必须设置文本可点击
        mlfYinsiTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Link style for an agreement line; type selects the page onClick opens (3 for privacy, any
     * other value for the service agreement).
     */
    private class MyClickSpan extends ClickableSpan {
        public boolean shouldHilightWord = false;  // 点中
        private TextPaint textpaint;

        int type;

        public MyClickSpan(int type) {
            this.type = type;
        }


        @Override
        public void updateDrawState(TextPaint tp) {
            // Keeps the paint so that changeSpanBgColor can apply the style again on click.
            textpaint = tp;
            tp.setColor(getResources().getColor(R.color.theme_color1)); // 文字颜色
            if (shouldHilightWord) {  // 高亮
                tp.bgColor = Color.GRAY; // 背景
                tp.setARGB(0xff, 0xff, 0xff, 0xff);
            }
            textpaint.bgColor = 0x00000000;
            tp.setUnderlineText(false);   // false不显示下划线
        }

        /**
         * 重新应用文字样式并刷新控件
         *
         * @param widget 被点击的控件
         */
        public void changeSpanBgColor(View widget) {
            updateDrawState(textpaint);
            widget.invalidate();

        }

        @Override
        public void onClick(View widget) {
            changeSpanBgColor(widget);
            // Defaults to the service agreement page built from the app's H5 base; type 3 replaces
            // both the title and the url.
            String url = AppConfig.getH5URL("m/index.html#/userprotocol");
            Bundle bundle = new Bundle();
            bundle.putString("title", "美业汇用户服务协议");
            if (type == 3) {
                bundle.putString("title", "美业汇用户隐私协议");
                url = "https://agreement-host.example/v1/main/newsDetailComm?id=791";
            }
            bundle.putString("url", url);
            // Title and url travel as extras to WebViewActivity.
            gotoActivity(WebViewActivity.class, bundle);
        }
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case 0:
                // index comes from the base class: 0 restores the clickable label, and any other
                // value is shown as a number, which makes onClick ignore code requests.
                if (index == 0) {
                    getIdenticTv.setText("获取验证码");

                } else {

                    getIdenticTv.setText(index + "");
                }

                break;
            case Get_Code:
                CommonResult identiResult = (CommonResult) msg.obj;
                if (identiResult.isSuccess()) {
                    // A successful reply sets interuppt and calls the inherited reDenticode; a
                    // failure clears interuppt and restores the label so the user can ask again.
                    interuppt = true;
                    reDenticode();
                } else {
                    interuppt = false;
                    getIdenticTv.setText("获取验证码");
                    // Error code -1014 shows no toast; every other failure shows the server
                    // message.
                    if (identiResult.code != -1014) {
                        showToast(identiResult.getMsg());
                    }
                }
                break;

            case DO_regist:
                RegistResult registResult = (RegistResult) msg.obj;
                if (registResult.isSuccess()) {
                    showToast("注册成功");
                    // The toast is shown before moving on to SetPwdActivity.
                    doRegistResult(registResult);
                } else {
                    showToast(registResult.getMsg());
                }
                break;

        }
    }

    /**
     * checkregistInfo also fills telNum, realname and identiCode, which this request and
     * doRegistResult read afterwards.
     */
    public void doregist(View view) {
        if (checkregistInfo()) {

            RegistRequest request = new RegistRequest();
            request.tel = telNum;
            request.code = identiCode;
            request.registration_id = application.getRegistration_id();
            request.realname = realname;
            // The progress text is set before the request goes out; its reply arrives as
            // DO_regist.
            mDataBusiness.setStyleText("正在注册，请稍后...");
            mDataBusiness.doRegist(handler, DO_regist, request);
        }
    }

    /**
     * desc 注册成功之后跳转到设置密码页面
     */
    private void doRegistResult(RegistResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("tel", telNum);
        bundle.putString("code", identiCode);
        // type 2 goes to SetPwdActivity together with the phone and code just used to register.
        bundle.putInt("type", 2);
        gotoActivity(SetPwdActivity.class, bundle);

    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, and this method adds the code button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.regist_getidenti_tv:
                if (checkPhone()) {
                    // A code is requested only when the label reads 获取验证码 and checkPhone passes,
                    // so taps while a number is shown do nothing.
                    if ("获取验证码".equals(getIdenticTv.getText().toString())) {
                        getIdentifyCode(telNum, 1);
                    }
                }
                break;
        }

    }

    /**
     * Reads and trims the three inputs into fields, then checks in order: phone, name, code,
     * service agreement, privacy agreement. The first empty field or unticked box shows a toast
     * and returns false; the phone format is not checked here.
     */
    private boolean checkregistInfo() {

        telNum = telEt.getText().toString().trim();
        realname = nameEt.getText().toString().trim();
        identiCode = identicEt.getText().toString().trim();
        if (StringUtils.isNull(telNum)) {
            showToast("请输入手机号");
            return false;
        }
        if (StringUtils.isNull(realname)) {
            showToast("请输入姓名");
            return false;
        }
        if (StringUtils.isNull(identiCode)) {
            showToast("请输入验证码");
            return false;
        }

        if (!mlfProtocolCheckbox.isChecked()) {
            showToast("请先同意《美业汇用户服务协议》");
            return false;
        }

        if (!mlfYinsiCheckbox.isChecked()) {
            showToast("请先同意《美业汇用户隐私协议》");
            return false;
        }

        return true;
    }

    /**
     * Nothing is loaded up front; requests start only from user actions.
     */
    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

}
