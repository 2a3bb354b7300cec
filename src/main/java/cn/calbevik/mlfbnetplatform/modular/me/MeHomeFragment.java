/*
 * Shows the personal page: a header with the user's avatar, name, role, phone and store, above a
 * grid of menu entries chosen by the current role. initDatas fills the page from the application's
 * cached user, and each return to the visible state (onResume, onHiddenChanged) reloads the user
 * through UserManager and redraws it with showData. Taps go through onClick or gotoSkipPage to
 * other screens. The basic-data entry first asks for the login password in a dialog, and handleMsg
 * opens the settings page when a message with the verification code arrives.
 */
package cn.calbevik.mlfbnetplatform.modular.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.request.SetPwdRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.writeOffListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.questionListActivity;
import cn.calbevik.mlfbnetplatform.modular.me.achievement.CustomerAchievementActivity;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.BasicDataSettingActivity;
import cn.calbevik.mlfbnetplatform.modular.me.colleague.ColleagueActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.CommodityPriceActivity;
import cn.calbevik.mlfbnetplatform.modular.me.customer_attendances.CustomerAttendancesActivity;
import cn.calbevik.mlfbnetplatform.modular.me.journal.NurseDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.me.report.TodayReportActivity;
import cn.calbevik.mlfbnetplatform.modular.me.retvisit.RetvisitActivity;
import cn.calbevik.mlfbnetplatform.modular.me.retvisit.ShopAffairsActivity;
import cn.calbevik.mlfbnetplatform.modular.me.setting.SettingInfoActivity;
import cn.calbevik.mlfbnetplatform.modular.me.stock.StockActivity;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechIncomeBusiActivity;
import cn.calbevik.mlfbnetplatform.modular.user.UserInfoActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeHomeFragment extends BaseFragment implements IRxBusPresenter {
    TextView title_titleTv;
    ImageView tv_left;
    /**
     * Handles clicks from the header's top layout and basic-data text, wired in initAdapter, and
     * from the settings icon, wired by the view binding. Settings needs the loaded user so it can
     * pass whether now_role is above zero; without a user the tap only starts a reload, so the
     * user has to tap again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.basic_dataTv:
                showAlertDialog();
                break;
            case R.id.me_top_layout:
                gotoActivity(UserInfoActivity.class);
                break;
            case R.id.menu_right_img://设置
                if(userInfo!=null){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("now_role", userInfo.now_role>0);
                    gotoActivity(SettingInfoActivity.class,bundle);
                }else {
                    refreshData();
                }

                break;
        }
    }
    ImageView menu_right_img;

    private CircleImageView me_top_headimg ;
    private TextView me_name_tv ;
    private TextView me_staff_tv ;
    private TextView me_tel_tv ;
    private TextView basic_dataTv;
    private TextView me_store_tv ;
    private LinearLayout me_top_layout;

    RecyclerView rv_news_list;
    /**
     * Last loaded user. It is null until the application cache or a refresh supplies it, and
     * showData leaves the header untouched while it is null.
     */
    private UserInfo userInfo;

    private BaseQuickAdapter adapter;
    /**
     * Message code that links the password-verification request in showAlertDialog to the branch
     * in handleMsg that opens basic-data settings.
     */
    private final int VERIFYPWD = 2;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mehome_main;
    }

    @Override
    protected void initViews() {
        initToolbar();
        initAdapter();
    }

    @Override
    protected void initDatas() {
        // Takes the cached user from the application so the header can be filled before the
        // network refresh returns.
        userInfo = application.getUserInfo();
        showData();
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case VERIFYPWD:
                gotoActivity(BasicDataSettingActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//isHidden()= hidden
        // Fragments switched with show/hide get this call instead of onResume, so the user is
        // reloaded each time the page becomes visible again.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while this fragment is hidden behind another one; the check skips a
        // refresh that would not be seen.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * 刷新用户信息
     */
    public void refreshData() {
        // The refresh runs in the background every time the page is shown, so the loading
        // indicator is turned off.
        mDataBusiness.setIfShow(false);//不显示加载loading

        userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
            @Override
            public void ucenterResp(UserInfoResult result) {
                // The reply replaces the user as a whole and redraws both header and menu, because
                // the role, and with it the menu list, may have changed.
                userInfo=result.data;
                showData();
            }
        });
    }

    private void initToolbar() {
        title_titleTv.setText("我的");
        tv_left.setVisibility(View.GONE);
        menu_right_img.setImageResource(R.drawable.ic_me_setting);

    }

    public void showData() {

        if (userInfo != null) {
            ImageUtil.setImg(application, me_top_headimg, userInfo.image, R.drawable.userpic,"150x150x85");
            me_name_tv.setText(userInfo.realname);
            me_staff_tv.setText(AppUtil.getUserNowRoleName());
            me_tel_tv.setText(userInfo.tel);
            me_store_tv.setText(userInfo.store_title);
        }
        // The menu is rebuilt on every call because getAdapterData depends on the current role;
        // the null check covers calls made before initAdapter has run.
        if(adapter != null){
            adapter.updateItems(getAdapterData());
        }
        // The basic-data shortcut in the header is shown only when both isInitBoss and isBoss
        // hold.
        if(AppUtil.isInitBoss()&&AppUtil.isBoss()){
            basic_dataTv.setVisibility(View.VISIBLE);
        }else {
            basic_dataTv.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // The header is inflated without a parent and added to the adapter, so it takes adapter
        // position 0 and shifts every menu item down by one.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.me_detail_topview, null);
        RelativeLayout me_top_layout = headView.findViewById(R.id.me_top_layout);
        me_top_headimg = headView.findViewById(R.id.me_top_headimg);
        me_name_tv = headView.findViewById(R.id.me_name_tv);
        me_staff_tv = headView.findViewById(R.id.me_staff_tv);
        me_tel_tv = headView.findViewById(R.id.me_tel_tv);
        basic_dataTv = headView.findViewById(R.id.basic_dataTv);
        me_store_tv = headView.findViewById(R.id.me_store_tv);

        adapter = new HomeItemAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewSV(mContext, rv_news_list, adapter, 3);
        adapter.addHeaderView(headView);
        // Header clicks go to this fragment's onClick, which switches on the view id.
        me_top_layout.setOnClickListener(this);
        basic_dataTv.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                gotoSkipPage(position);

            }

        });
    }

    /**
     * Maps a grid tap to a screen by the icon resource stored as the item's first value, so the
     * icon id serves as the menu key and the labels can change without affecting routing.
     */
    private void gotoSkipPage(int position) {
        Bundle bundle = new Bundle();
        AppConfig.getH5URL("m/index.html#/");
        // Subtracts the header count because the positions include the header: with one header, a
        // tap at position 1 reads item 0.
        switch (((Pair<Integer, String>) adapter.getItem(position - adapter.getHeaderViewsCount())).first) {
            case R.drawable.ic_me_item_1:
                showAlertDialog();
                break;
            case R.drawable.ic_me_item_2:
                gotoActivity(TechIncomeBusiActivity.class);
                break;
            case R.drawable.ic_me_item_3:
                gotoActivity(ColleagueActivity.class);
                break;
            case R.drawable.ic_me_item_4:
                gotoActivity(TodayReportActivity.class);
                break;
            case R.drawable.ic_me_item_5:
                gotoActivity(CommodityPriceActivity.class);
                break;
            case R.drawable.ic_me_item_6:
                gotoActivity(RetvisitActivity.class);
                break;
            case R.drawable.ic_me_item_7:
                gotoActivity(NurseDiaryActivity.class);
                break;
            case R.drawable.ic_me_item_8:
                gotoActivity(StockActivity.class);
                break;
            case R.drawable.ic_me_item_9: // 店务公告
                gotoActivity(ShopAffairsActivity.class);
                break;
            case R.drawable.ic_me_item_10: // 业绩跟踪
                gotoActivity(CustomerAchievementActivity.class);
                break;
            case R.drawable.ic_me_item_11: // 员工出勤
                gotoActivity(CustomerAttendancesActivity.class);
                break;
            case R.drawable.ic_me_item_12: // 员工测试
                bundle.putString("isExam","0");
                gotoActivity(questionListActivity.class,bundle);
                break;

            case R.drawable.ic_me_item_13: // 积分核销
                gotoActivity(writeOffListActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * Grid adapter whose items pair an icon resource with a label; convert draws both into the
     * item layout.
     */
    public class HomeItemAdapter extends BaseQuickAdapter<Pair<Integer, String>> {

        public HomeItemAdapter(Context context, List<Pair<Integer, String>> data) {
            super(context, data);
        }

        public HomeItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_home_item_;
        }

        @Override
        protected void convert(BaseViewHolder holder, Pair<Integer, String> item) {
            ImageView imageView = holder.getView(R.id.item_iv);
            TextView textView = holder.getView(R.id.item_tv);
            imageView.setImageResource(item.first);
            textView.setText(item.second);
        }
    }

    /**
     * 使用Pair对数据进行收集，封装到List集合中
     */
    private List<Pair<Integer, String>> getAdapterData() {
        int[] itemIcons;
        String[] itemTexts;

        // The role picks both the label array and the matching icon array. Labels and icons are
        // paired by index, so each string array needs at least as many entries as its icon list,
        // or the loop below throws.
        boolean isBoss = AppUtil.isBoss();
        if (isBoss) {
            itemTexts = mContext.getResources().getStringArray(R.array.me_boss_item);
            itemIcons= new int[]{R.drawable.ic_me_item_2, R.drawable.ic_me_item_3, R.drawable.ic_me_item_6,R.drawable.ic_me_item_7,
            R.drawable.ic_me_item_4, R.drawable.ic_me_item_5,R.drawable.ic_me_item_8,R.drawable.ic_me_item_9
                    ,R.drawable.ic_me_item_12,R.drawable.ic_me_item_11,R.drawable.ic_me_item_13,R.drawable.ic_me_item_10

            };
            System.out.println();

            // A boss whose current role name is "院长" gets the boss list without ic_me_item_10,
            // which is 11 entries instead of 12; non-bosses get 9 entries.
            if(AppUtil.getUserNowRoleName().equals("院长")){
                itemTexts = mContext.getResources().getStringArray(R.array.me_blauer_item);
                itemIcons= new int[]{R.drawable.ic_me_item_2, R.drawable.ic_me_item_3, R.drawable.ic_me_item_6,R.drawable.ic_me_item_7,
                        R.drawable.ic_me_item_4, R.drawable.ic_me_item_5,R.drawable.ic_me_item_8,R.drawable.ic_me_item_9
                        ,R.drawable.ic_me_item_12,R.drawable.ic_me_item_11,R.drawable.ic_me_item_13

                };
            }
        } else {
            itemTexts = mContext.getResources().getStringArray(R.array.me_narff_item);
            itemIcons = new int[]{R.drawable.ic_me_item_2, R.drawable.ic_me_item_3, R.drawable.ic_me_item_6,R.drawable.ic_me_item_7,
                    R.drawable.ic_me_item_4, R.drawable.ic_me_item_5,R.drawable.ic_me_item_12,R.drawable.ic_me_item_11,R.drawable.ic_me_item_13

            };
        }
        List<Pair<Integer, String>> data = new ArrayList<>();
        for (int i = 0; i < itemIcons.length; i++) {
            data.add(new Pair<>(itemIcons[i], itemTexts[i]));
        }

        return data;
    }
    /**
     * 弹出dialog
     */
    private void showAlertDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.edit_dialog, null);
        dialog.setView(contentView);
        // The dialog is shown before its window content is replaced with edit_dialog, and the
        // views are then looked up in that replaced content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.edit_dialog);

        TextView titileTv = dialog.findViewById(R.id.titile);
        LinearLayout btnCt = dialog.findViewById(R.id.btn_add);
        LinearLayout btnCcn = dialog.findViewById(R.id.btn_cancel);
        final EditText contentTv = dialog.findViewById(R.id.et_content);
        titileTv.setText("身份验证");
        contentTv.setHint("请输入登录密码");


        btnCt.setOnClickListener(new View.OnClickListener() {  // 确认
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and leaves the dialog open. Otherwise the MD5 hash of
                // the text is sent, and the dialog closes at once without waiting for the reply,
                // which arrives later in handleMsg.
                if (StringUtils.isNull(contentTv.getText().toString())) {
                    showToast("密码不能为空");
                    return;
                } else {
                    SetPwdRequest request = new SetPwdRequest();
                    request.password = StringUtils.getMD5(contentTv.getText().toString());
                    mDataBusiness.verifyPwd(mHandler, VERIFYPWD, request);
                    dialog.dismiss();

                }
            }
        });
        btnCcn.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
