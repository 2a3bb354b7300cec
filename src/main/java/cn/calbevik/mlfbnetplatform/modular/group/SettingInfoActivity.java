/*
 * Drives a settings screen with a profile header (avatar, name, phone), a list of setting rows
 * whose titles come from a string array, and a logout button. Profile data is fetched through
 * UserManager.refreshUcenter in getData and reloaded from the application whenever a MeEvent with
 * USER_INFO_UPDATA arrives. Building the list in initView also starts a version check through
 * FileUtil, which reports back to readFilesuccess or readFail. readFilesuccess stores the result
 * and posts VERSION_UPDATA, and handleMsg then refreshes the list so the update row reflects it.
 * Confirming logout calls loginOut with the handler and LOGINOUT, and handleMsg then sends the
 * user to login.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.lorrenia.android.net.appupdate.AppVersionInfo;
import cn.lorrenia.android.net.appupdate.VersionUpdateHelper;
import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.modular.me.setting.ChangePwdActivity;
import cn.calbevik.mlfbnetplatform.modular.user.UserInfoActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.FileUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.BadgeView;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SettingInfoActivity extends BaseActivity implements FileUtil.ReadFileCallBack {

    /**
     * Values used as Message.what between async callbacks and handleMsg, so the two must stay
     * distinct.
     */
    public final int LOGINOUT = 2;
    public final int VERSION_UPDATA = 4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.me_top_headimg)
    CircleImageView me_top_headimg;
    @BindView(R.id.me_name_tv)
    TextView me_name_tv;
    @BindView(R.id.me_tel_tv)
    TextView me_tel_tv;
    @BindView(R.id.me_top_layout)
    RelativeLayout me_top_layout;
    @BindView(R.id.setting_list)
    NestFullListView setting_list;
    @BindView(R.id.login_out_tv)
    TextView login_out_tv;
    /**
     * Row titles, one per entry of R.array.group_setting_item, in array order.
     */
    List<String> nameList;
    List<String> contentList;
    String[] meinfoTitles;
    private UserInfo userInfo;
    private VersionUpdateHelper versionUpdateHelper;
    /**
     * Stays null until readFilesuccess runs, and onBind treats null as "no check result yet".
     */
    private AppVersionInfo appVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = UserManager.getSingleton();
        getDatas();
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "我的");
        getDataSource();
    }

    @Override
    public void getData() {
        getUserInfo();
        // Keeps the header in sync when another screen posts USER_INFO_UPDATA, by reading the
        // cached user info from the application instead of fetching again.
        registerRxBus(MeEvent.class, new Action1<MeEvent>() {
            @Override
            public void call(MeEvent message) {
                if (message.checkStatus == MeEvent.USER_INFO_UPDATA) {
                    userInfo = application.getUserInfo();
                    showData();
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case LOGINOUT:
                AppUtil.gotoLogin(mContext, userManager);
                break;
            case VERSION_UPDATA:
                // By now appVersionInfo is set, so the refresh lets the version row show the check
                // result.
                setting_list.updateUI();
                break;

            default:
                break;
        }

    }

    @Override
    @OnClick({R.id.login_out_tv, R.id.me_top_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_top_layout:
                gotoActivity(UserInfoActivity.class);
                break;
            case R.id.login_out_tv:
                loginOutDialogStyleOne();
                break;
            default:
                break;
        }
    }

    private void loginOutDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确认退出登录?")
                .show();
        // The first listener only closes the dialog. The second starts logout, and its result
        // reaches handleMsg as LOGINOUT.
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

    private void getDataSource() {
        nameList = new ArrayList<>();
        contentList = new ArrayList<>();
        meinfoTitles = getResources().getStringArray(R.array.group_setting_item);
        for (int i = 0; i < meinfoTitles.length; i++) {
            nameList.add(meinfoTitles[i]);
            contentList.add("");
        }

        // The list is bound before the check starts, so at first the version row shows only the
        // installed version.
        setSettingList(nameList);

        //检测版本
        doCheckUpdateTask(AppConfig.APP_VERSION_URL);
    }

    public void doCheckUpdateTask(String url) {
        FileUtil fUtil = new FileUtil(this);
        fUtil.getVersionInfo(url);

    }

    private void setSettingList(List<String> nameList) {
        //绑定自定义Adapter
        NestFullListViewAdapter mAdapter = new NestFullListViewAdapter<String>(R.layout.item_list_setting, nameList) {
            @Override
            public void onBind(int position, final String s, NestFullViewHolder holder) {
                SuperTextView par_list_stv = holder.getView(R.id.superTextView);
                par_list_stv.setLeftString(s);
                par_list_stv.setRightIcon(R.drawable.ic_right_arrow);
                // The update row is found by its exact title. It has three cases: no check result
                // shows the installed version, an up-to-date result shows the version plus "已最新",
                // and a newer version shows a badge and clears the right text.
                if (s.equals("版本更新")) {
                    if (appVersionInfo != null) {
                        if (appVersionInfo.isNeedUpdate()) {
                            // Without MANAGE_EXTERNAL_STORAGE the badge asks the user to grant the
                            // permission. Otherwise it shows the new versionName.
                            if (!XXPermissions.isGranted(mContext, Permission.MANAGE_EXTERNAL_STORAGE)) {
                                BadgeView badge = new BadgeView(mContext, par_list_stv.getRightTextView(), 0);
                                badge.setText("有新版本，请去开启权限");
                                badge.show();
                                par_list_stv.setRightString(null);
                            } else {
                                BadgeView badge = new BadgeView(mContext, par_list_stv.getRightTextView(), 0);
                                badge.setText("有新版本" + appVersionInfo.versionName);
                                badge.show();
                                par_list_stv.setRightString(null);
                            }
                        } else {
                            par_list_stv.setRightString(application.getVersion() + "已最新");
                        }
                    } else {
                        par_list_stv.setRightString(application.getVersion());
                    }
                }
            }
        };
        setting_list.setAdapter(mAdapter);
        setting_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Rows are handled by fixed position (0 change password, 1 update), while onBind
                // finds the update row by title. The array order must keep "版本更新" at index 1 for
                // both to match.
                switch (position) {
                    case 0:
                        gotoActivity(ChangePwdActivity.class);
                        break;
                    case 1:
                        // The helper is created on the first tap and reused afterwards, and
                        // onDestroy stops it.
                        if (versionUpdateHelper == null) {
                            versionUpdateHelper = new VersionUpdateHelper(SettingInfoActivity.this, AppConfig.APP_VERSION_URL);
                        }
                        versionUpdateHelper.startUpdate();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void readFail() {

    }

    // 版本更新读取成功回调
    @Override
    public void readFilesuccess(AppVersionInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
        // A newer version is one whose remote versionCode is strictly greater than the installed
        // one. For example, remote 12 against installed 11 needs an update, but 11 against 11 does
        // not.
        if (appVersionInfo.versionCode > cn.lorrenia.android.util.AppUtil.getVersionCode(SettingInfoActivity.this)) {
            appVersionInfo.setNeedUpgrade(true);
        } else {
            appVersionInfo.setNeedUpgrade(false);
        }
        // The refresh goes through the handler, so the list update runs in handleMsg rather than
        // in this callback.
        handler.sendMessage(handler.obtainMessage(VERSION_UPDATA, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if the user tapped the update row.
        if (versionUpdateHelper != null) {
            versionUpdateHelper.stopUpdate();
        }
    }

    public void getUserInfo() {
        userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
            @Override
            public void ucenterResp(UserInfoResult userInfoResult) {
                userInfo = userInfoResult.data;
                showData();
            }
        });
    }

    /**
     * With null userInfo nothing is changed, and the header keeps its current contents.
     */
    public void showData() {
        if (userInfo != null) {
            // R.drawable.userpic is the fallback image, and the size string is passed to ImageUtil
            // unchanged.
            ImageUtil.setImg(application, me_top_headimg, userInfo.image, R.drawable.userpic, "150x150x85");
            me_name_tv.setText(userInfo.realname);
            me_tel_tv.setText(userInfo.tel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    public void getDatas() {

    }
}
