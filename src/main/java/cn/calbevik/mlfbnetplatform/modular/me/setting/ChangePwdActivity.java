/*
 * Runs the change-password screen. initView wires the commit button to onClick and a checkbox that
 * switches all three fields between masked and visible text. On commit, checkPwd trims and
 * validates the three fields and stores the old and new values in pwd and newPwd. onClick then
 * puts their MD5 digests into a SetPwdRequest and passes it to mDataBusiness.doChangePwd with
 * handler and SET_PWD. When a message whose what equals SET_PWD reaches handleMsg, the screen
 * shows a success toast and finishes.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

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
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.SetPwdRequest;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {
    /**
     * Request code passed to doChangePwd and matched in handleMsg, so the two uses must stay
     * equal.
     */
    private final int SET_PWD = 1;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.old_pwd_et)
    EditText old_pwd_et;
    @BindView(R.id.new_pwd_et)
    EditText new_pwd_et;
    @BindView(R.id.confirm_pwd_et)
    EditText confirm_pwd_et;
    TextView commitView;
    CheckBox pwdCheckBox;

    /**
     * Trimmed plaintext written by checkPwd and read by onClick right after, so checkPwd must run
     * first.
     */
    String pwd;
    String newPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "修改密码");
        pwdCheckBox = findViewById(R.id.set_pwd_checkBox);
        commitView = findViewById(R.id.set_pwd_commit_btn);
        commitView.setOnClickListener(this);
        pwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each of the three fields gets the same variant, so all stay masked or all stay
                // visible together.
                if (isChecked) {
                    old_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    new_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    confirm_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    old_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    new_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    confirm_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the caret back at the end of the confirm field after its input type
                // changes, so typing continues after the existing text.
                Editable content = confirm_pwd_et.getText();
                Selection.setSelection(content, content.length());
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case SET_PWD:
                showToast("密码修改成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Calls the base click handling before the button-specific handling below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_pwd_commit_btn:
                // The request is built only when validation passes, and only then do pwd and
                // newPwd hold this click's values.
                if (checkPwd()) {
                    SetPwdRequest request = new SetPwdRequest();
                    // Both passwords go out as StringUtils.getMD5 digests of the trimmed input,
                    // not as typed.
                    request.oldpwd = StringUtils.getMD5(pwd);
                    request.password = StringUtils.getMD5(newPwd);

                    mDataBusiness.doChangePwd(handler, SET_PWD, request);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 密码判断
     */
    private boolean checkPwd() {
        // Trimming comes before the length check, so " abc12 " counts as 5 characters and is
        // rejected.
        pwd = old_pwd_et.getText().toString().trim();
        newPwd = new_pwd_et.getText().toString().trim();
        String surePwd = confirm_pwd_et.getText().toString().trim();

        // Checks run in order (empty, then length, then match), and the first failure shows its
        // toast and returns false.
        if (StringUtils.isNull(pwd) ||
                StringUtils.isNull(newPwd) || StringUtils.isNull(surePwd)) {
            showToast("输入的密码不能为空");
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 20
                || newPwd.length() < 6 || newPwd.length() > 20) {
            showToast("密码长度不符合规则");
            return false;
        } else if (!newPwd.equals(surePwd)) {
            showToast("新密码两次输入不一致");
            return false;
        }
        return true;
    }
}
