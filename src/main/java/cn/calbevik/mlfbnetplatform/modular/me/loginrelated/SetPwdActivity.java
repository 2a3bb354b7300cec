/*
 * Sets or resets a password using a phone number and verification code passed in the Intent. When
 * a new password is set, it then logs in and routes the user. The commit button sends an MD5 hash
 * of the password to doResetPwd when type is 1, or to doSetPwd otherwise. Replies come back to
 * handleMsg keyed by the request codes. After a successful set, doLogin runs; its reply saves the
 * login data and asks shopManager whether to open GroupActivity or query valid stores. The store
 * reply then chooses MainHomeActivity, SelectSidActivity or SidExamineActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.SetPwdRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.ValidStoreReq;
import cn.calbevik.mlfbnetplatform.core.network.request.user.LoginRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResult;
import cn.calbevik.mlfbnetplatform.modular.group.GroupActivity;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;

/**
 * 文件描述：  设置密码
 */
public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.set_pwd_et)
    EditText pwdEt;
    @BindView(R.id.set_pwd_checkBox)
    CheckBox pwdCheckBox;
    @BindView(R.id.set_pwd_commit_btn)
    TextView commitView;

    /**
     * Set by checkPwd from the input field; doLogin hashes it again, so it must still hold the
     * password that was checked before the set request.
     */
    String pwd;
    private String tel;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void getData() {
        // The Intent must carry extras holding tel, code and type. A missing int reads as 0, so
        // any value other than 1 takes the set-password path.
        Bundle bundle = getIntent().getExtras();
        tel = bundle.getString("tel");
        code = bundle.getString("code");
        type=bundle.getInt("type");
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "设置密码");
        // Looks up the same ids as the @BindView fields again, before the listeners are attached.
        pwdEt = findViewById(R.id.set_pwd_et);
        pwdCheckBox = findViewById(R.id.set_pwd_checkBox);
        commitView = findViewById(R.id.set_pwd_commit_btn);
        commitView.setOnClickListener(this);
        pwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the password is shown as plain text; when unchecked, it is masked.
                if (isChecked) {
                    pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type switch, the cursor is placed back at the end of the text.
                Editable ea = pwdEt.getText();
                Selection.setSelection(ea, ea.length());
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SET_PWD:      //注册密码返回
                LoginResult setPwdResult = (LoginResult) msg.obj;
                // On success, the same tel and pwd are used to log in straight away.
                if (setPwdResult.isSuccess()) {
                    showToast("密码设置成功");
                    doLogin();
                } else {
                    showToast(setPwdResult.getMsg());
                }
                break;
            case VALID_STORE:  //身份验证成功后的返回
                ValidStoreResult validStoreResult = (ValidStoreResult) msg.obj;
                // With no stores returned, the user is sent to pick a role, and this screen and
                // the login-flow screens are closed.
                if (validStoreResult.getData().isEmpty()) {
                    gotoActivity(SelectSidActivity.class);
                    goFinish();
                } else {
                    String shareName = "";
                    // The first store whose state is "1" wins: its sid and share type are stored
                    // in shopManager and the home screen opens. Otherwise every store title is
                    // collected; for example, stores A and B build "A,B,".
                    for (ValidStoreResult.DataBean dataBean : validStoreResult.getData()) {
                        if (StringUtils.isNotNull(dataBean.getState()) && dataBean.getState().equals("1")) {
                            shopManager.setSid(dataBean.getSid());
                            shopManager.setLink(dataBean.getShare_type());
                            gotoActivity(MainHomeActivity.class);
                            goFinish();
                            return;
                        }
                        shareName += dataBean.getStore_title() + ",";
                    }
                    Bundle bundle = new Bundle();
                    // The list is non-empty here, so shareName always ends with a comma, and
                    // dropping the last character turns "A,B," into "A,B".
                    bundle.putString("name", shareName.substring(0, shareName.length() - 1));
                    gotoActivity(SidExamineActivity.class, bundle);
                    goFinish();

                }
                break;
            case RESET_PWD:    //重置密码返回
                // After a reset, the user is sent back to LoginActivity to sign in with the new
                // password.
                showToast("密码重置成功");
                gotoActivity(LoginActivity.class);
                break;
            case DO_PWD_LOGIN:  //登录接口
                LoginResult loginResult = (LoginResult) msg.obj;
                userManager.saveLoginData(loginResult.getData());

                // groupListUcenter reports back through the Boolean overload: true opens
                // GroupActivity, false falls through to the valid-store query. The GroupListResult
                // overload is left empty here.
                shopManager.groupListUcenter(mDataBusiness, new ShopManager.UcenterCallback() {
                    @Override
                    public void groupListResp(GroupListResult result) {
                    }

                    @Override
                    public void groupListResp(Boolean result) {
                        if(result) {
                            gotoActivity(GroupActivity.class);
                            goFinish();
                        }else{
                            doLoginResult();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Closes this screen and, if they are still alive, the login, register and find-password
     * screens reached through their static getInstance, so the back stack no longer holds the
     * login flow.
     */
    private void goFinish() {
        finish();
        if (LoginActivity.getInstance() != null) {
            LoginActivity.getInstance().finish();
        }
        if (RegistActivity.getInstance() != null) {
            RegistActivity.getInstance().finish();
        }
        if (FindPwdActivity.getInstance() != null) {
            FindPwdActivity.getInstance().finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_pwd_commit_btn:
                if (checkPwd()) {
                    SetPwdRequest request = new SetPwdRequest();
                    request.tel = tel;
                    // Only the MD5 hash of the trimmed password is sent; doLogin sends the same
                    // hash, so the set request and the login use matching values.
                    request.password = StringUtils.getMD5(pwd);
                    request.code = code;
                    request.registration_id= MyApplication.getInstance().getRegistration_id();
                    // type comes from the Intent: 1 sends a reset, and any other value, including
                    // the default 0, sets a new password.
                    if (type==1){
                        mDataBusiness.doResetPwd(handler, RESET_PWD, request);
                    }else {
                        mDataBusiness.doSetPwd(handler, SET_PWD, request);
                    }

                }
                break;
        }
    }

    /**
     * 检查密码
     */
    private boolean checkPwd() {
        pwd = pwdEt.getText().toString().trim();
        if (StringUtils.isNull(pwd)) {
            showToast("请输入密码");
            return false;
        }
        // Length is counted after trimming and must be 6 to 20 characters inclusive; for example,
        // "12345" fails and "123456" passes.
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast("密码长度不符合规则");
            return false;
        }
        return true;
    }

    private void doLoginResult() {
        ValidStoreReq req = new ValidStoreReq();
        // The query is sent with state set to 0; in handleMsg, each returned store's own state is
        // then checked against "1".
        req.state = 0;
        mDataBusiness.getValidStore(handler, VALID_STORE, req);
    }

    //登录
    private final int DO_PWD_LOGIN = 4;         //密码登录接口回调
    //注册密码
    private final int SET_PWD = 1;
    private final int VALID_STORE = 2;    //有效门店查询
    private final int RESET_PWD = 3;      //重置密码


    /**
     * Read from the Intent in getData; onClick uses it to choose between the reset and set
     * requests.
     */
    private int type;

    /**
     * 用户登录--请求
     */
    public void doLogin() {
        // Built from the tel received in the Intent, the pwd just set, and the registration id
        // held by MyApplication.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.tel = tel;
        loginRequest.password = StringUtils.getMD5(pwd);
        loginRequest.registration_id=MyApplication.getInstance().getRegistration_id();
        mDataBusiness.doLogin(handler, DO_PWD_LOGIN, loginRequest);

    }


}
