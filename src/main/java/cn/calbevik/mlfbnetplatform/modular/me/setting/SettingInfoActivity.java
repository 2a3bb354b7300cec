/*
 * Shows the app settings screen: a list built from a string-array resource, a role-switch toggle
 * and a logout button, with dialogs for unbinding from a shop, logging out and an account
 * cancellation notice. Server calls go through mDataBusiness with a message code, and their
 * results come back to handleMsg, which shows feedback, sends the user to login or refreshes the
 * list. During view setup the list is filled and a version-info fetch starts. Its callback stores
 * the result, marks whether an upgrade is needed and asks handleMsg to redraw the list, so the
 * version row shows either a badge or the installed version.
 */
package cn.calbevik.mlfbnetplatform.modular.me.setting;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.lorrenia.android.net.appupdate.AppVersionInfo;
import cn.lorrenia.android.net.appupdate.VersionUpdateHelper;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.FileUtil;
import cn.calbevik.mlfbnetplatform.widget.BadgeView;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.hjq.permissions.XXPermissions;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * app设置
 */
public class SettingInfoActivity extends BaseActivity implements FileUtil.ReadFileCallBack {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_list)
    NestFullListView setting_list;
    @BindView(R.id.login_out_tv)
    TextView login_out_tv;
    /**
     * Hidden unless the launching intent sets now_role; its label names the role it switches to.
     */
    @BindView(R.id.setting_change_tv)
    TextView setting_change_tv;
    List<String> nameList;
    String[] meinfoTitles;
    List<String> contentList;
    /**
     * Message codes handed to mDataBusiness and matched in handleMsg; each must stay distinct, or
     * a result would run the wrong branch.
     */
    public final int DELSTAFF = 1;
    public final int LOGINOUT = 2;
    public final int CHANGEROLE = 3;
    public final int VERSION_UPDATA = 4;
    /**
     * Created on the first click of list position 2 and reused after that; onDestroy stops it.
     */
    private VersionUpdateHelper versionUpdateHelper;
    /**
     * Null until readFilesuccess runs; while it is null, onBind shows only the installed version.
     */
    private AppVersionInfo appVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that handleMsg can pass it to AppUtil.gotoLogin after unbinding or logout.
        userManager = UserManager.getSingleton();
        getDatas();
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "设置");
        getDataSource();
    }

    @Override
    public void getData() {
        // A missing extra counts as false. INVISIBLE rather than GONE keeps the toggle's space in
        // the layout.
        if (getIntent().getBooleanExtra("now_role", false)) {
            setting_change_tv.setVisibility(View.VISIBLE);
            // The label names the other role: a boss sees "switch to beautician", anyone else sees
            // "switch to management".
            if (AppUtil.isBoss()) {
                setting_change_tv.setText("切换至美容师");
            } else {
                setting_change_tv.setText("切换至管理");
            }
        } else {
            setting_change_tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The codes come from the mDataBusiness calls made in this class; any other code falls
        // through with no effect.
        switch (msg.what) {
            case DELSTAFF:
                showToast("解绑成功");
                // After unbinding, the session is reset the same way as after logout.
                AppUtil.gotoLogin(mContext, userManager);
                break;
            case LOGINOUT:
                AppUtil.gotoLogin(mContext, userManager);
                break;
            case CHANGEROLE:
                showToast("切换身份成功");
                // Tells subscribers on the bus about the change before this screen closes.
                mRxBus.post(new NativeEvent(412));
                // Finishes after a one-second delay so the toast is seen; the Runnable holds the
                // activity until it runs.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000l);
                break;
            case VERSION_UPDATA:
                // Re-runs onBind for every row so that the version row picks up appVersionInfo.
                setting_list.updateUI();
                break;
        }
    }

    @OnClick({R.id.login_out_tv, R.id.setting_change_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_change_tv:
                // The toggle switches role at once with no confirmation; the result comes back as
                // CHANGEROLE.
                mDataBusiness.changeRole(handler, CHANGEROLE);
                break;
            case R.id.login_out_tv:
                loginOutDialogStyleOne();
                break;
        }
    }

    /**
     * Action sheet for picking a role. Picking the current role shows a toast and stops; any other
     * pick requests the switch. Example: a boss picking the first item gets the toast, while
     * picking the second calls changeRole.
     */
    private void actionSheetDialogNoTitle() {
        String role;
        if (AppUtil.isBoss()) {
            role = "当前身份是“管理员”";
        } else {
            role = "当前身份是“美容师”";
        }
        final String[] stringItems = {"管理员", "美容师"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title(role).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first so that the sheet closes whether or not the pick leads to a
                // request.
                dialog.dismiss();
                if (AppUtil.isBoss()) {
                    if (stringItems[position].equals("管理员")) {
                        showToast("当前已经是管理员了");
                        dialog.dismiss();
                        return;
                    }
                } else {
                    if (stringItems[position].equals("美容师")) {
                        showToast("当前已经是美容师了");
                        dialog.dismiss();
                        return;
                    }
                }
                mDataBusiness.changeRole(handler, CHANGEROLE);
            }
        });
    }

    /**
     * Confirm dialog for unbinding from the current shop. The first button only closes it; the
     * second sends delStaff with a newly constructed BaseRequest.
     */
    private void normalDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否解除和当前店铺的绑定?")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDataBusiness.delStaff(handler, DELSTAFF, new BaseRequest());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same two-button confirm pattern for logout; the second button sends loginOut, and its
     * LOGINOUT reply in handleMsg opens the login screen.
     */
    private void loginOutDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确认退出登录?")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mDataBusiness.loginOut(handler, LOGINOUT);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Rows come straight from the setting_item string array, one per entry and in array order;
     * that order decides which click position does what.
     */
    private void getDataSource() {
        nameList = new ArrayList<>();
        contentList = new ArrayList<>();
        meinfoTitles = getResources().getStringArray(R.array.setting_item);
        // contentList gets one empty string per title, so the two lists keep the same length.
        for (int i = 0; i < meinfoTitles.length; i++) {
            nameList.add(meinfoTitles[i]);
            contentList.add("");
        }
        setSettingList(nameList);

        //检查版本升级
        doCheckUpdateTask(AppConfig.APP_VERSION_URL);
    }

    public void doCheckUpdateTask(String url) {
        // FileUtil receives this activity as its ReadFileCallBack, so readFilesuccess or readFail
        // answers the fetch.
        new FileUtil(this).getVersionInfo(url);
    }

    private void setSettingList(final List<String> nameList) {
        // onBind runs for each row on setAdapter and again on each updateUI, so its output follows
        // the current appVersionInfo.
        setting_list.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_list_setting, nameList) {
            @Override
            public void onBind(int pos, String name, NestFullViewHolder holder) {
                SuperTextView setting_stv = holder.getView(R.id.superTextView);
                setting_stv.setLeftString(name);
                setting_stv.setRightIcon(R.drawable.ic_right_arrow);
                // Only the row whose text matches the version-update title gets extra content;
                // this match goes by text, not position.
                if (name.equals("版本更新")) {
                    if (appVersionInfo != null) {
                        // Three cases: an update is needed and storage permission is missing, so
                        // the badge asks for the permission; an update is needed and permission is
                        // granted, so the badge shows the new version name; no update is needed,
                        // so the installed version is marked as latest.
                        if (appVersionInfo.isNeedUpdate()) {
                            if (!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                BadgeView badgeView = new BadgeView(mContext, setting_stv.getRightTextView(), 0);
                                badgeView.setText("有新版本，请去开启权限");
                                badgeView.show();
                                // The right-hand text is cleared so the badge is not drawn over
                                // it.
                                setting_stv.setRightString(null);
                            } else {
                                BadgeView badgeView = new BadgeView(mContext, setting_stv.getRightTextView(), 0);
                                badgeView.setText("有新版本" + appVersionInfo.versionName);
                                badgeView.show();
                                setting_stv.setRightString(null);
                            }
                        } else {
                            setting_stv.setRightString(application.getVersion() + "已最新");
                        }
                    } else {
                        setting_stv.setRightString(application.getVersion());
                    }
                }
            }
        });

        setting_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Positions are indexes into the setting_item array, while onBind matches by text,
                // so reordering the array changes which row does which action.
                switch (position) {
                    case 0:
                        gotoActivity(ChangePwdActivity.class);
                        break;
                    case 1:
                        normalDialogStyleOne();
                        break;
                    case 2:
                        // Built once and kept so that onDestroy can stop it.
                        if (versionUpdateHelper == null)
                            versionUpdateHelper = new VersionUpdateHelper(SettingInfoActivity.this, AppConfig.APP_VERSION_URL);
                        versionUpdateHelper.startUpdate();
                        break;
                    case 3:
                        goUserP();
                        break;
                    case 4:
                        AccountCancellation();
                        break;
                }
            }
        });
    }

    @Override
    public void readFilesuccess(AppVersionInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
        // Uses the library's fully qualified AppUtil to avoid a clash with the app's own AppUtil.
        // An upgrade is needed only when the server versionCode is strictly greater than the
        // installed one; for example, 12 against an installed 12 gives no upgrade.
        if (appVersionInfo.versionCode > cn.lorrenia.android.util.AppUtil.getVersionCode(this)) {
            appVersionInfo.setNeedUpgrade(true);
        } else {
            appVersionInfo.setNeedUpgrade(false);
        }
        // The refresh goes through the handler, so the list update runs in handleMsg as
        // VERSION_UPDATA rather than inside this callback.
        handler.sendMessage(handler.obtainMessage(VERSION_UPDATA, null));
    }


    @Override
    public void readFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any update the helper started so that it does not outlive the screen.
        if (versionUpdateHelper != null) versionUpdateHelper.stopUpdate();
    }

    /**
     * Non-cancelable notice telling the user how to request account cancellation; its only button
     * closes it.
     */
    private void AccountCancellation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("账号注销");
        builder.setMessage("请将账号发送至邮箱到support@company.example进行注销！");
        builder.setPositiveButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Opens the user service agreement page in WebViewActivity, passing the url and title as
     * extras.
     */
    private void goUserP() {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", "https://h5.example/v1/main/newsDetailComm?id=791");
        mBundle.putString("title", "美业汇用户服务协议");
        gotoActivity(WebViewActivity.class, mBundle);
    }


    /**
     * Modal agreement dialog whose body is a TextView, so a clickable span can open the agreement
     * page; both buttons only close the dialog.
     */
    private void alertClick() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("服务协议和隐私政策");
        // The span starts at character 47 and ends before 59 (start 47 plus count 12).
        SpannableString spannableString = formatMessage(this, "感谢您使用《美业汇》为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读并充分理解《美业汇服务和隐私政策》各个条款。\n" +
                "1.为向您提供账号注册/登录功能，我们将收集您的手机号信息。我们仅会根据您使用我们的产品与服务的具体功能需要，收集必要的用户信息。您的系统权限（包括相机，相册，通讯录，GPS等）仅在您的授权同意后，为了相册读取，以及修改本地化存储，申请SD卡数据读取权限。在您授权的范围内进行访问。\n" +
                "2.为了向你提供通讯以及内容分享等服务，我们需要收集你的设备信息和通讯录等个人信息。\n" +
                " SDK名称：友盟SDK \n 服务类型：统计分析 \n 收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等） 隐私权政策链接：https://www.umeng.com/page/policy  \n" +
                " SDK 名称：极光推送 SDK\n" +
                "服务类型：消息推送服务 \n" +
                "SDK 收集个人信息类型：\n" +
                "设备信息（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM 卡 IMSI 信息等）：用于识别唯一用户，保证消息推送的精准送达；优化推送通道资源，我们会根据设备上不同APP的活跃情况，整合消息推送的通道资源，为开发者提高消息送达率；为开发者提供智能标签以及展示业务统计信息的服务；\n" +
                "网络信息与位置信息（IP地址，WiFi信息，基站信息等相关信息）：优化 SDK 与极光服务器的网络连接请求，保证服务的稳定性和连续性；实现区域推送的功能。\n" +
                "APP 安装列表信息：当一个设备有多个APP的推送链路同时活跃时，我们采用合并链路技术，随机合并成一条链路，以达到为用户节省电省流量的目的。 \n" +
                "3.未经您的授权同意，我们不会和任何第三方共享您的个人信息。我们的产品中接入的第三方SDK类服务商包括友盟、百度地图、微信分享、微信企业分享等。\n" +
                "你可以在'设置'中查看、变更、删除个人信息和管理你的授权。如果你同意，请点击'同意'开始接受我们的服务。\n" +
                " 开发者联系方式：support@company.example", 47, 12);
        TextView message = new TextView(this);
        message.setText(spannableString);
        message.setTextColor(getResources().getColor(R.color.text_bg_black));
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(50, 20, 50, 0);
        builder.setView(message);
        builder.setCancelable(false);
        builder.setPositiveButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("同意并继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Wraps str in a SpannableString and marks count characters from start as a link to the
     * agreement page. Empty or null text, or a start at or past the end, returns the text with no
     * span.
     */
    public SpannableString formatMessage(final Context context, String str, int
            start, int count) {
        if (TextUtils.isEmpty(str) || start >= str.length()) {
            return new SpannableString(str);
        }
        int end = start + count;

        SpannableString spannableString = new SpannableString(str);
        // An end past the text is pulled back to length minus one: for example, length 50 with
        // start 47 and count 12 gives end 59, which becomes 49.
        if (end > str.length()) {
            end = str.length() - 1;
        }
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mBundle = new Bundle();
                mBundle.putString("url", "https://h5.example/v1/main/newsDetailComm?id=791");
                mBundle.putString("title", "美业汇用户服务协议");
                gotoActivity(WebViewActivity.class, mBundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Without a call to super, only the theme color is applied and ClickableSpan's
                // default underline is not set; clearShadowLayer removes any shadow.
                ds.setColor(context.getResources().getColor(R.color.theme_color1));
                ds.clearShadowLayer();
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Called from onCreate after userManager is set; it does nothing here.
     */
    public void getDatas() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info;
    }

}
