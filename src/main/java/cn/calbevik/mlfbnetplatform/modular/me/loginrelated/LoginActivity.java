/*
 * Login screen that takes a phone number and password and routes the user onward after the server
 * answers. On creation it shows an agreement dialog whose text links to two agreement pages.
 * doLogin validates the input and asks the server whether this number is logging in for the first
 * time; the answer comes back through handleMsg, which shows a confirmation dialog whose OK button
 * calls accountLogin to send the real login request. Each request passes the shared handler and
 * one of the message codes below, and handleMsg switches on that code to pick the next step: a
 * group screen, a valid-store lookup, the main home, a store selection screen or an examine
 * screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.SharedPrefUtil;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.ValidStoreReq;
import cn.calbevik.mlfbnetplatform.core.network.request.user.LoginRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.checkLogin;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;
import cn.calbevik.mlfbnetplatform.modular.group.GroupActivity;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.widget.privacyDialog;
import cn.calbevik.mlfbnetplatform.widget.secretDialog;

public class LoginActivity extends BaseActivity {

    /**
     * Message codes passed with the handler to mDataBusiness requests; handleMsg switches on
     * msg.what to tell which response arrived, so the values must stay distinct.
     */
    private final int DO_PWD_LOGIN = 1;
    private final int VALID_STORE = 3;  //获取有效门店
    private final int VALID_STORE_EXAMINE = 4;
    private final int Check_First_Login = 5;  //检查是不是第一次登陆

    private EditText telEt; //手机
    private EditText pwdEt; //密码
    private TextView registTv;
    private TextView forgetPwdTv;


    private View topView;
    private View allView;
    /**
     * Filled by checkLoginInfo from the trimmed input fields; doLogin and accountLogin read them
     * right after validating, so they always hold the values of the latest check.
     */
    private String telNum;
    private String pwd;

    /**
     * Tracks whether the top layout is currently visible, so the layout listener changes
     * visibility only on a transition; it starts false, so the first layout pass without a
     * keyboard makes the top view visible.
     */
    boolean ifShowTop;
    /**
     * Assigned in onCreate and read only by getUserInfo as its fallback source; other code here
     * goes through the inherited sharedPrefUtil instead.
     */
    SharedPrefUtil prefUtil;
    /**
     * Starting at 0 makes the first back press always fall into the toast branch of _exit, because
     * the current time minus 0 exceeds 2000.
     */
    private long mExitTime = 0;//记录退出时间，两秒内双击退出
    private TextView mlfYinsiTv;
    private TextView mlfuserTv;
    private CheckBox mlfYinsiCheckbox;
    private boolean isCanLogin = false;

    /**
     * Static handle to the most recently created login screen, set in onCreate and cleared in
     * onDestroy.
     */
    public static LoginActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        prefUtil = SharedPrefUtil.getInstance(this);

        // generateSp turns both bracketed titles in this sentence into clickable spans that open
        // the matching agreement page.
        SpannableString spannableString = generateSp("阅读完整的《用户服务协议》和《隐私政策》了解详细内容");
        // The dialog's buttons only set isCanLogin; the login checks further down rely on the
        // checkbox instead.
        new privacyDialog(mContext,spannableString,null,"温馨提示").setBtName("同意","不同意").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                       isCanLogin = true;
                        break;
                    case R.id.tv_dialog_no:
                        showToast("请选择同意用户隐私协议，才能登录APP");
                        isCanLogin = false;
                        break;
                }
            }
        }).show();
    }



    public static LoginActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this object, so destroying an older screen does not
        // wipe the reference held by a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        allView = findViewById(R.id.login_all_layout);
        topView = findViewById(R.id.login_top_layout);

        telEt = findViewById(R.id.login_phone_et);
        pwdEt = findViewById(R.id.login_pwd_et);

        registTv = findViewById(R.id.login_regist_view);
        forgetPwdTv = findViewById(R.id.login_forgetpwd_view);
        mlfYinsiCheckbox = findViewById(R.id.cb_mlf_yinsi);
        mlfYinsiTv = findViewById(R.id.tv_mlf_yinsi_text);
        mlfuserTv=findViewById(R.id.tv_mlf_user_text);



        registTv.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        mlfuserTv.setOnClickListener(this);

        // Prefills the phone number that accountLogin stored on an earlier attempt.
        String userTel = sharedPrefUtil.getUserTel();
        if (!TextUtils.isEmpty(userTel)) {
            telEt.setText(userTel);
        }

        // 软键盘弹出时隐藏顶部布局，收起时再显示
        allView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The keyboard shrinks this layout but not the root view, so a large difference
                // means the keyboard is open; for example a root of 1920 px and a layout of 1400
                // px give 520, above 250, and the top view is hidden.
                int heightDiff = allView.getRootView().getHeight()
                        - allView.getHeight();

                if (heightDiff > 250) {
                    if (ifShowTop) {
                        topView.setVisibility(View.GONE);
                        ifShowTop = false;
                    }
                } else {
                    if (!ifShowTop) {
                        topView.setVisibility(View.VISIBLE);
                        ifShowTop = true;

                    }
                }
            }
        });



        //用户隐私协议文本
        String text="《美业汇用户隐私协议》";
        SpannableString spanableInfo = new SpannableString(text);
        // The span covers characters 0 to 9 of the title text.
        spanableInfo.setSpan(new MyClickSpan(3), 0, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mlfYinsiTv.setText(spanableInfo);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text is
        // drawn but clicks are ignored.
        mlfYinsiTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Span for the checkbox caption: drawn in the theme color without underline, and a click opens
     * the privacy agreement in WebViewActivity.
     */
    private class MyClickSpan extends ClickableSpan {
        public boolean shouldHilightWord = false;
        int type;
        private TextPaint textpaint;

        public MyClickSpan(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The paint is kept so that changeSpanBgColor can reapply this method later.
            textpaint = ds;
            ds.setColor(getResources().getColor(R.color.theme_color1));
            if (shouldHilightWord) {
                textpaint.bgColor = Color.GRAY;
                textpaint.setARGB(255, 255, 255, 255);
            }

            // The background is set to transparent after the highlight branch, so any bgColor that
            // branch set does not last.
            ds.bgColor = Color.TRANSPARENT;
            ds.setUnderlineText(false);//设置下划线
        }

        public void changeSpanBgColor(View widget) {
            // Reuses the paint captured by the most recent draw, then invalidates the widget so
            // the text is redrawn.
            updateDrawState(textpaint);
            widget.invalidate();
        }

        @Override
        public void onClick(View widget) {
            changeSpanBgColor(widget);
            Bundle bundle = new Bundle();
            bundle.putString("title", "美业汇用户隐私协议");
            bundle.putString("url","https://docs.example/v1/main/newsDetailComm?id=791");
            gotoActivity(WebViewActivity.class, bundle);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case DO_PWD_LOGIN:
                // msg.obj is cast according to msg.what, so each code must be sent together with
                // its matching result type.
                LoginResult loginResult = (LoginResult) msg.obj;
                // Login data is saved before the group lookup starts.
                userManager.saveLoginData(loginResult.getData());
                shopManager.groupListUcenter(mDataBusiness, new ShopManager.UcenterCallback() {
                    @Override
                    public void groupListResp(Boolean isGroup) {
                        // A group account goes to GroupActivity and this screen closes; otherwise
                        // doLoginResult requests valid stores, whose answer returns as
                        // VALID_STORE.
                        if (isGroup) {
                            gotoActivity(GroupActivity.class);
                            // 登录成功后关闭登录页
                            finish();
                        } else {
                            doLoginResult();
                        }

                    }

                    @Override
                    public void groupListResp(GroupListResult groupListResult) {

                    }
                });

                // Runs right after the group lookup is started, without waiting for its callback.
                userManager.setIsSecret(telEt.getText().toString().trim());

                break;
            case VALID_STORE: //检查门店或加盟商
                ValidStoreResult validStoreResult = (ValidStoreResult) msg.obj;

                //跳转到选择页面
                if (validStoreResult.getData().isEmpty()) {
                    gotoActivity(SelectSidActivity.class);
                } else {
                    String store_Title = "";
                    // The first entry with state "1" becomes the current store and the method
                    // returns at once; entries before it only add their titles, each followed by a
                    // comma.
                    for (ValidStoreResult.DataBean dataBean : validStoreResult.getData()) {  //这里是遍历集合
                        if (dataBean.getState().equals("1")) {
                            shopManager.setSid(dataBean.getSid());
                            shopManager.setLink(dataBean.getShare_type());
                            gotoActivity(MainHomeActivity.class);
                            finish();
                            return;
                        } else {
                            store_Title += dataBean.getStore_title() + ",";
                        }

                    }
                    Bundle bundle = new Bundle();
                    // This point is reached only when the list was non-empty and no entry had
                    // state "1", so every entry added a title and a comma, and the substring drops
                    // the trailing comma; for example "A,B," becomes "A,B".
                    bundle.putString("name", store_Title.substring(0,store_Title.length() - 1));
                    gotoActivity(SidExamineActivity.class, bundle);
                }

                break;
            case VALID_STORE_EXAMINE:
                ValidStoreResult validStoreResult2 = (ValidStoreResult) msg.obj;
                //跳转到选择页面
                if (validStoreResult2.getData().isEmpty()) {
                    gotoActivity(SelectSidActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // Only the title of the first returned store is passed on.
                    bundle.putString("name", validStoreResult2.getData().get(0).getStore_title());
                    gotoActivity(SidExamineActivity.class, bundle);
                }
                break;
            case Check_First_Login:
                checkLogin check_first_login = (checkLogin) msg.obj;
                // Both answers lead to a confirmation dialog whose OK calls accountLogin; the flag
                // only selects which dialog variant is shown.
                if (check_first_login.getData().isIs_first_login()) {
                    newAlertClick(1);
                } else {
                    newAlertClick(0);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below then handles this screen's own
        // links.
        super.onClick(v);
        switch (v.getId()) {
            //注册
            case R.id.login_regist_view:
                gotoActivity(RegistActivity.class);
                break;


            //忘记密码
            case R.id.login_forgetpwd_view:
                gotoActivity(FindPwdActivity.class);
                break;
            case R.id.tv_mlf_user_text:
                goUserPro();
                break;
        }
    }


    /**
     * 密码登录
     *
     * @param v
     */
    public void doLogin(View v) {
        // This first step sends only the phone number; accountLogin checks the input again and
        // sends the password later.
        if (checkLoginInfo()) {

            LoginRequest req = new LoginRequest();
            req.tel = telNum;
            mDataBusiness.checkFirstLogin(handler, Check_First_Login, req);

        }
    }

    public void accountLogin() {
        if (checkLoginInfo()) {
            // 保存手机号到本地
            sharedPrefUtil.setUserTel(telNum);
            LoginRequest req = new LoginRequest();
            req.tel = telNum;
            // The server receives the digest from StringUtils.getMD5 of the trimmed password, not
            // the typed text.
            req.password = StringUtils.getMD5(pwd);
            req.registration_id = MyApplication.getInstance().getRegistration_id();
            mDataBusiness.doLogin(handler, DO_PWD_LOGIN, req);
        }
    }


    /**
     * Checks run in a fixed order: phone, password, then the agreement checkbox; the first failure
     * shows its toast and returns false. Trimming first turns input made only of spaces into an
     * empty string before the empty checks.
     */
    private boolean checkLoginInfo() {
        telNum = telEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        if (StringUtils.isNull(telNum)) {
            showToast("请输入手机号");
            return false;
        }
        if (StringUtils.isNull(pwd)) {
            showToast("请输入密码");
            return false;
        }
        if (!mlfYinsiCheckbox.isChecked()) {
            showToast("登录需同意《美业汇用户隐私协议》");
            return false;
        }
        return true;
    }

    private void doLoginResult() {
        ValidStoreReq req = new ValidStoreReq();
        // The response to this request comes back under VALID_STORE and is routed in handleMsg.
        req.state = 0;
        //获取有效门店
        mDataBusiness.getValidStore(handler, VALID_STORE, req);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the double-press exit check instead of closing right away.
        _exit();
    }


    /**
     * 跳转用户协议
     */
    private void goUserPro() {
        String url = AppConfig.getH5URL("m/index.html#/userprotocol");
        Bundle bundle = new Bundle();
        bundle.putString("title", "美业汇用户协议");
        bundle.putString("url", url);
        gotoActivity(WebViewActivity.class, bundle);
    }

    /**
     * 退出
     */
    private void _exit() {
        // Two presses within 2000 ms close the screen; for example with mExitTime at 10000, a
        // press at 11500 gives 1500 and finishes, while a press at 13000 gives 3000, shows the
        // toast again and resets the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    /**
     * The two branches differ only in the dialog's third argument; in both, OK calls accountLogin
     * and the refuse button only shows a toast.
     */
    private void newAlertClick(int is_secret) {
        if (is_secret == 1) {   //弹框
            new secretDialog(mContext ,"温馨提示","保密约定").setBtName("同意","拒绝并退出").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_dialog_ok:
                            accountLogin();
                            break;
                        case R.id.tv_dialog_no:
                            showToast("请选择同意保密约定，才能登录APP");
                            break;
                    }
                }
            }).show();
        } else {
            new secretDialog(mContext ,"温馨提示","11").setBtName("同意","拒绝并退出").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_dialog_ok:
                            accountLogin();
                            break;
                        case R.id.tv_dialog_no:
                            showToast("请选择同意保密约定，才能登录APP");
                            break;
                    }
                }
            }).show();
        }
    }


    /**
     * In-memory user cache; getUserInfo reads from preferences whenever it is null, without
     * storing that result, so each call reads again until setUserInfo is called.
     */
    private UserInfo userInfo;

    /**
     * 获取用户数据，内存中没有时从本地读取
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            return prefUtil.getUserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 富文本分类框文本点击事件
     */
    public abstract class QMUITouchableSpan extends ClickableSpan {
        private boolean mIsPressed;
        private boolean mIsNeedUnderline = false;
        private int mNormalTextColor;
        private int mPressedTextColor;
        private int mNormalBackgroundColor;
        private int mPressedBackgroundColor;

        public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor, int pressedBackgroundColor) {
            mNormalTextColor = normalTextColor;
            mPressedTextColor = pressedTextColor;
            mNormalBackgroundColor = normalBackgroundColor;
            mPressedBackgroundColor = pressedBackgroundColor;
        }

        @Override
        public final void onClick(View widget) {
            // Clicks that arrive after the widget has left its window are dropped, so onSpanClick
            // runs only for a view that is still shown.
            if (ViewCompat.isAttachedToWindow(widget)) {
                onSpanClick(widget);
            }
        }

        public abstract void onSpanClick(View widget);

        public int getNormalBackgroundColor() {
            return mNormalBackgroundColor;
        }

        public void setNormalTextColor(int normalTextColor) {
            mNormalTextColor = normalTextColor;
        }

        public void setPressedTextColor(int pressedTextColor) {
            mPressedTextColor = pressedTextColor;
        }

        public int getNormalTextColor() {
            return mNormalTextColor;
        }

        public int getPressedBackgroundColor() {
            return mPressedBackgroundColor;
        }

        public int getPressedTextColor() {
            return mPressedTextColor;
        }

        public void setPressed(boolean pressed) {
            mIsPressed = pressed;
        }

        public boolean isPressed() {
            return mIsPressed;
        }

        public void setIsNeedUnderline(boolean isNeedUnderline) {
            mIsNeedUnderline = isNeedUnderline;
        }

        /**
         * 按是否按下设置文字颜色、背景色和下划线
         * @param ds
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
            ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
            ds.setUnderlineText(mIsNeedUnderline);
        }
    }





    /**
     * For each occurrence of each bracketed title, attaches a span drawn in the theme color on a
     * white background whose click opens that agreement page. For the onCreate sentence, the first
     * title starts after five characters, so it spans 5 to 13, and the second spans 14 to 20.
     */
    private SpannableString generateSp(String str) {
        SpannableString sp = new SpannableString(str);
        int startIndex = 0;
        while (startIndex > -1 && (startIndex = str.indexOf("《用户服务协议》", startIndex)) > -1) {
            // 8 is the length of the searched title including its brackets; the number must change
            // if the literal does.
            int endIndex = startIndex + 8;
            sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.theme_color1), getResources().getColor(R.color.theme_color1), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    String url = AppConfig.getH5URL("m/index.html#/userprotocol");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", "美业汇用户服务协议");
                    gotoActivity(WebViewActivity.class, bundle);
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Moving the search start past the current match keeps indexOf from finding the same
            // occurrence again; the loop ends when indexOf returns -1.
            startIndex = endIndex;
        }
        startIndex = 0;
        while (startIndex > -1 && (startIndex = str.indexOf("《隐私政策》", startIndex)) > -1) {
            // 6 is the length of this bracketed title.
            int endIndex = startIndex + 6;
            sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.theme_color1), getResources().getColor(R.color.theme_color1), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://docs.example/v1/main/newsDetailComm?id=791");
                    bundle.putString("title", "美业汇用户隐私协议");
                    gotoActivity(WebViewActivity.class, bundle);
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = endIndex;
        }
        return sp;
    }


}
