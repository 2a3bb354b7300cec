/*
 * Screen for editing one user-profile field, chosen by a ChangeInfoType passed in the launching
 * Intent together with the field's current value. getData reads both extras, and showData sets up
 * either a text input (nickname, realname) or a male/female radio group (sex), then sets the
 * toolbar title. Tapping the commit button builds an UpdateUserinfoReq holding only the edited
 * field and sends it through mDataBusiness with the CHENGE_INFO code. The reply comes back in
 * handleMsg. On success the user center is refreshed, a MeEvent tells listeners the user info
 * changed, and the activity finishes.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.request.UpdateUserinfoReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;

public class InfoChangeActivity extends BaseActivity {

    /**
     * Intent extra key for the ChangeInfoType (Serializable) that a caller must put to choose
     * which field is edited.
     */
    public static final String Change_Info_Type = "info_type";
    /**
     * Intent extra key for the field's current value as a String; for sex, "m" means male and any
     * other value is shown as female.
     */
    public static final String Change_Info_Type_content = "info_content";
    /**
     * Message what code passed with the update request and matched in handleMsg to recognise its
     * reply.
     */
    private final int CHENGE_INFO = 1;

    String infoTitle;
    String infoContent;
    ChangeInfoType type;
    /**
     * Value sent for the sex field: starts as the incoming content and is replaced by "m" or "f"
     * when the radio selection changes.
     */
    String sexStr;

    @BindView(R.id.title_titleTv)
    TextView titleView;
    @BindView(R.id.infochange_title)
    TextView infoTitleView;
    @BindView(R.id.infochange_content)
    EditText infoContentView;
    @BindView(R.id.infochange_commit_btn)
    TextView commitView;
    @BindView(R.id.info_change_textlayout)
    View changeTextView;
    @BindView(R.id.info_change_sexlayout)
    View changeSexView;

    @BindView(R.id.info_change_sex_group)
    RadioGroup radioGroup;
    @BindView(R.id.info_change_sex_maleRb)
    RadioButton maleGb;
    @BindView(R.id.info_change_sex_remaleRb)
    RadioButton remaleGb;

    @BindView(R.id.title_toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getData is called here, once per creation; showData writes into infoContentView and the
        // layouts, so those views have to be assigned before this point.
        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infochange;
    }

    @Override
    public void initView() {
        // Each field is looked up by id here; the toolbar is the one @BindView field not assigned
        // in this method.
        titleView = findViewById(R.id.title_titleTv);
        infoTitleView = findViewById(R.id.infochange_title);
        infoContentView = findViewById(R.id.infochange_content);
        commitView = findViewById(R.id.infochange_commit_btn);
        changeTextView = findViewById(R.id.info_change_textlayout);
        changeSexView = findViewById(R.id.info_change_sexlayout);
        radioGroup = findViewById(R.id.info_change_sex_group);
        maleGb = findViewById(R.id.info_change_sex_maleRb);
        remaleGb = findViewById(R.id.info_change_sex_remaleRb);
        // The activity itself is the click listener; onClick filters on the commit button's id.
        commitView.setOnClickListener(this);
    }


    @Override
    public void getData() {
        type = (ChangeInfoType) getIntent().getSerializableExtra(Change_Info_Type);
        infoContent = getIntent().getStringExtra(Change_Info_Type_content);
        // Without a type the screen keeps its default layout and no toolbar title is set.
        if (type != null) {
            showData();
        }
    }

    public void showData() {
        // The current value is put in the text box for every type, even when only the radio group
        // is shown.
        infoContentView.setText(infoContent);
        if (type == ChangeInfoType.nickname || type == ChangeInfoType.realname) {
            // Both text fields share one layout; only the label and the hint ("请输入" plus the
            // label) differ.
            infoTitle = type == ChangeInfoType.nickname ? "昵称" : "姓名";
            infoContentView.setHint("请输入" + infoTitle);
            changeTextView.setVisibility(View.VISIBLE);
            changeSexView.setVisibility(View.GONE);
            infoTitleView.setText(infoTitle);
        } else if (type == ChangeInfoType.sex) {
            infoTitle = "性别";
            sexStr = infoContent;
            // Only the exact string "m" selects male; any other value, including "f", checks the
            // female button.
            if (sexStr.equals("m")) {
                maleGb.setChecked(true);
            } else {
                remaleGb.setChecked(true);
            }
            changeTextView.setVisibility(View.GONE);
            changeSexView.setVisibility(View.VISIBLE);
            // The listener is attached after the initial check, so that first setChecked does not
            // overwrite sexStr; later taps set it to "m" or "f".
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.info_change_sex_maleRb:
                            sexStr = "m";
                            break;
                        case R.id.info_change_sex_remaleRb:
                            sexStr = "f";
                            break;

                    }
                }
            });

        } else if (type == ChangeInfoType.email) {
            // Email and phone only get a title here; neither layout's visibility is changed for
            // them.
            infoTitle = "邮箱";
        } else if (type == ChangeInfoType.phoneNum) {
            infoTitle = "手机";
        }
        // The plain title view is hidden and the label is shown in the toolbar instead.
        titleView.setVisibility(View.GONE);
        initToolBar(toolbar, true, infoTitle);
    }


    @Override
    public void handleMsg(Message msg) {
        // Only the reply to the commit request is handled, and nothing happens when it reports
        // failure.
        if (msg.what == CHENGE_INFO) {
            CommonResult result = (CommonResult) msg.obj;
            if (result.isSuccess()) {
                toastUtil.showToast("修改成功");
                // finish and the MeEvent wait for refreshUcenter's callback, so listeners are
                // notified only after the refresh.
                userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
                    @Override
                    public void ucenterResp(UserInfoResult result) {
                        mRxBus.post(new MeEvent<>(MeEvent.USER_INFO_UPDATA));
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.infochange_commit_btn) {
            // Only the field matching the type is set on the request; for email and phoneNum none
            // of these three fields is set before it is sent.
            UpdateUserinfoReq updateReq = new UpdateUserinfoReq();
            if (type == ChangeInfoType.nickname) {
                // Text types are validated and trimmed first: "  Tom " is sent as "Tom", while
                // blank input shows a toast and sends nothing.
                if (!checkContInfo()) return;
                updateReq.nickname = infoContent;
            } else if (type == ChangeInfoType.realname) {
                if (!checkContInfo()) return;
                updateReq.realname = infoContent;
            } else if (type == ChangeInfoType.sex) {
                // No validation here, since sexStr already holds the incoming value or the last
                // radio choice.
                updateReq.sex = sexStr;
            }
            mDataBusiness.updateUserInfo(handler, CHENGE_INFO, updateReq);
        }
    }


    /**
     * Copies the trimmed text into infoContent as a side effect; when StringUtils.isNull reports
     * it empty, it shows a toast naming the field and returns false.
     */
    private boolean checkContInfo() {
        infoContent = infoContentView.getText().toString().trim();
        if (StringUtils.isNull(infoContent)) {
            toastUtil.showToast(infoTitle + "不能为空");
            return false;
        }
        return true;
    }

    /**
     * Field kinds a caller can pass under Change_Info_Type; enums are Serializable, which lets the
     * value travel as an Intent extra.
     */
    public enum ChangeInfoType {
        nickname, //昵称
        realname,//真实姓名
        sex,//性别
        email,//邮箱
        phoneNum;// 电话
    }

    public final int CHANGE_INFO_RESULT = 3;

}
