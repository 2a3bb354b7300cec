/*
 * Runs the group-level report screen. The title bar's left label picks a group, the right "我的"
 * entry opens SettingInfoActivity, and six tabs swap statistics fragments into fl_container.
 * initView fills the tab-tag map and starts the version check. getData then requests the group and
 * store lists and shows the achievement tab, so initView must run first. The group list response
 * sets the label and triggers the user info request, whose reply draws a watermark from the user's
 * name, phone and group label. Picking a group in the action sheet posts SELECT_GROUP to the
 * handler, and handleMsg stores the gid, refreshes each fragment already created and redraws the
 * watermark.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.lorrenia.android.net.appupdate.VersionUpdateHelper;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AppointDataFragment;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.util.Watermark;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.List;

public class GroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The six tab views share one selected/unselected style, which setSelectStatistics resets
     * together.
     */
    TextView achievement_tv, consume_tv, customer_tv, project_tv, appoint_tv, rank_tv;
    TextView title_titleTv, tv_left, tv_right;
    ImageView tv_back;

    /**
     * Null until the first group list response. The tv_left click and MyAdapter rely on it, and
     * handleMsg indexes it with the picked row.
     */
    private List<GroupListResult.DataBean> mResultList;
    FrameLayout fl_container;
    /**
     * The fragment now shown in fl_container, passed to switchContent as the outgoing fragment;
     * mSelectTextView is the tab drawn as selected.
     */
    private Fragment mSelectFragment;
    private TextView mSelectTextView;
    /**
     * Each fragment field stays null until its tab is first opened through its getter, and
     * handleMsg skips the null ones.
     */
    private AchievementStatisticsFragment achStatisticsFragment;
    private ConsumeStatisticsFragment conStatisticsFragment;
    private CustomerStatisticsFragment cusStatisticsFragment;
    private ProjectStatisticsFragment proStatisticsFragment;
    private CustomerLevelFragment customerLevelFragment;
    private AppointDataFragment appointDataFragment;
    /**
     * Message code for a group picked in the action sheet, with the row position in msg.obj.
     */
    private final int SELECT_GROUP = 0x01;
    private final int UCENTER = 0x03;
    /**
     * Maps each tab's view id to the tag used when adding or switching its fragment.
     */
    private SparseArray<String> mSparseTags = new SparseArray<>();
    /**
     * Null until getUserInfo's callback returns; handleMsg only redraws the watermark once it is
     * set.
     */
    private UserInfo userInfo;
    private VersionUpdateHelper versionUpdateHelper;

    @Override
    public void handleMsg(Message msg) {
        // msg.obj holds the Integer boxed by obtainMessage in ActionSheetDialogNoTitle, which the
        // cast below unboxes. The position indexes mResultList, the same list the dialog's adapter
        // showed.
        switch (msg.what) {
            case SELECT_GROUP:
                int position = (int) msg.obj;
                GroupListResult.DataBean dataBean = mResultList.get(position);
                // The new gid, label and group image are stored before any fragment is told to
                // reload.
                shopManager.setGid(dataBean.getGid());
                tv_left.setText(dataBean.getName());
                application.setGid_image(dataBean.getImage());
                // Only fragments created so far are refreshed. The appointment fragment is also
                // given the new group name, because its creation arguments hold the name from the
                // time it was created.
                if (achStatisticsFragment != null) {
                    achStatisticsFragment.updata();
                }
                if (conStatisticsFragment != null) {
                    conStatisticsFragment.getChartData();
                }
                if (cusStatisticsFragment != null) {
                    cusStatisticsFragment.getChartData();
                }
                if (proStatisticsFragment != null) {
                    proStatisticsFragment.updata();
                }
                if (appointDataFragment != null) {
                    appointDataFragment.updata(dataBean.getName());
                }

                if (customerLevelFragment != null) {
                    customerLevelFragment.updata();
                }
                // The old watermark is removed in every case so its group name does not linger. A
                // new one is drawn only once user info has arrived, because sprayWaterMark reads
                // userInfo fields.
                cleanWaterMark();
                if (userInfo != null) {
                    sprayWaterMark();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the id then decides the action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // The title only has this listener when the store list came back non-empty; see
            // getStoreList.
            case R.id.title_titleTv:
                gotoActivity(MainHomeActivity.class);
                finish();
                break;
            // Each tab sets mSelectTextView before calling setSelectStatistics, which reads it for
            // the highlight and for the fragment tag.
            case R.id.achievement_tv:
                mSelectTextView = achievement_tv;
                setSelectStatistics(getAchievementStatisticsFragment());
                break;
            case R.id.consume_tv:
                mSelectTextView = consume_tv;
                setSelectStatistics(getConsumeStatisticsFragment());
                break;
            case R.id.customer_tv:
                mSelectTextView = customer_tv;
                setSelectStatistics(getCustomerStatisticsFragment());
                break;
            case R.id.project_tv:
                mSelectTextView = project_tv;
                setSelectStatistics(getProjectStatisticsFragment());
                break;
            case R.id.appoint_tv:
                mSelectTextView = appoint_tv;
                setSelectStatistics(getAppointDataFragment());
                break;
            case R.id.rank_tv:
                mSelectTextView = rank_tv;
                setSelectStatistics(getCustomerLevelFragment());
                break;
            // Before the group list has loaded, the click shows a toast and requests the list
            // again; the picker opens only on a later click, once mResultList is filled.
            case R.id.tv_left:
                if (ListUtil.isNotNull(mResultList)) {
                    ActionSheetDialogNoTitle();
                } else {
                    showToast("请求店铺列表中");
                    getGroupList();

                }
                break;
            case R.id.tv_right:
                gotoActivity(SettingInfoActivity.class);
                break;
        }
    }

    /**
     * Creates the fragment on first use with a uid argument of "0" and returns the same instance
     * afterwards, so tab switches reuse it. The other statistics getters follow the same pattern.
     */
    public AchievementStatisticsFragment getAchievementStatisticsFragment() {
        if (achStatisticsFragment == null) {
            achStatisticsFragment = new AchievementStatisticsFragment();
            Bundle data = new Bundle();
            data.putString("uid", "0");
            achStatisticsFragment.setArguments(data);
        }
        return achStatisticsFragment;
    }

    public ConsumeStatisticsFragment getConsumeStatisticsFragment() {
        if (conStatisticsFragment == null) {
            conStatisticsFragment = new ConsumeStatisticsFragment();
            Bundle data = new Bundle();
            data.putString("uid", "0");
            conStatisticsFragment.setArguments(data);
        }
        return conStatisticsFragment;
    }

    public CustomerStatisticsFragment getCustomerStatisticsFragment() {
        if (cusStatisticsFragment == null) {
            cusStatisticsFragment = new CustomerStatisticsFragment();
            Bundle data = new Bundle();
            data.putString("uid", "0");
            cusStatisticsFragment.setArguments(data);
        }
        return cusStatisticsFragment;
    }

    public ProjectStatisticsFragment getProjectStatisticsFragment() {
        if (proStatisticsFragment == null) {
            proStatisticsFragment = new ProjectStatisticsFragment();
            Bundle data = new Bundle();
            data.putString("uid", "0");
            proStatisticsFragment.setArguments(data);
        }
        return proStatisticsFragment;
    }

    /**
     * The group name is taken from tv_left when the fragment is first created; later changes reach
     * it through updata in handleMsg.
     */
    public AppointDataFragment getAppointDataFragment() {
        if (appointDataFragment == null) {
            appointDataFragment = new AppointDataFragment();
            Bundle data = new Bundle();
            data.putString("ViewType", "2");
            data.putString("groupName", tv_left.getText().toString());
            data.putString("departmentId", "0");
            appointDataFragment.setArguments(data);
        }
        return appointDataFragment;
    }

    public CustomerLevelFragment getCustomerLevelFragment() {
        if (customerLevelFragment == null) {
            customerLevelFragment = new CustomerLevelFragment();
            Bundle data = new Bundle();
            data.putString("uid", "0");
            customerLevelFragment.setArguments(data);
        }
        return customerLevelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_activity;
    }

    @Override
    public void initView() {
        // Tags are keyed by tab view id, so setSelectStatistics and getData can find them through
        // mSelectTextView.getId().
        mSparseTags.put(R.id.achievement_tv, "Achievement");
        mSparseTags.put(R.id.consume_tv, "Consume");
        mSparseTags.put(R.id.customer_tv, "Customer");
        mSparseTags.put(R.id.project_tv, "Project");
        mSparseTags.put(R.id.appoint_tv, "AppointData");
        mSparseTags.put(R.id.rank_tv, "Rank");

        // The helper is created once and stopped in onDestroy.
        if (versionUpdateHelper == null) {
            versionUpdateHelper = new VersionUpdateHelper(this, AppConfig.APP_VERSION_URL);
        }
        versionUpdateHelper.startUpdate();
        registUMInit();
        registJiGuangInit();
    }

    /**
     * Resets all six tabs to the unselected background and red text, then fills the chosen tab red
     * with white text, so mSelectTextView must already point at it. switchContent gets the
     * previous fragment, the new one and the chosen tab's tag, and the new fragment then becomes
     * current.
     */
    public void setSelectStatistics(Fragment mFragment) {
        achievement_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);
        consume_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);
        customer_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);
        project_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);
        appoint_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);
        rank_tv.setBackgroundResource(R.drawable.shape_comment_angle_red);

        achievement_tv.setTextColor(getResources().getColor(R.color.red_));
        consume_tv.setTextColor(getResources().getColor(R.color.red_));
        customer_tv.setTextColor(getResources().getColor(R.color.red_));
        project_tv.setTextColor(getResources().getColor(R.color.red_));
        appoint_tv.setTextColor(getResources().getColor(R.color.red_));
        rank_tv.setTextColor(getResources().getColor(R.color.red_));

        mSelectTextView.setBackgroundColor(getResources().getColor(R.color.red_));
        mSelectTextView.setTextColor(getResources().getColor(R.color.white));

        switchContent(R.id.fl_container, mSelectFragment, mFragment, mSparseTags.get(mSelectTextView.getId()));
        mSelectFragment = mFragment;
    }

    @Override
    public void getData() {
        setToolTitle("报表统计");

        getGroupList();
        getStoreList();

        // The achievement fragment is added directly as the first content. setSelectStatistics
        // then applies the tab styling, with that same fragment as both current and next.
        mSelectFragment = getAchievementStatisticsFragment();
        mSelectTextView = achievement_tv;
        addFragment(R.id.fl_container, mSelectFragment, mSparseTags.get(mSelectTextView.getId()));
        setSelectStatistics(getAchievementStatisticsFragment());
    }

    public void getUserInfo() {
        // The callback stores the user and draws the watermark; it runs after each group list
        // response.
        userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
            @Override
            public void ucenterResp(UserInfoResult userInfoResult) {
                userInfo = userInfoResult.data;

                sprayWaterMark();
            }
        });
    }

    /**
     * Requires userInfo to be non-null. The text joins real name, phone and the current group
     * label with no separators, and is both stored on the application and drawn by Watermark.
     */
    public void sprayWaterMark() {
        application.setSprayWaterContent(userInfo.realname +
                userInfo.tel
                + tv_left.getText());

        Watermark.getInstance()
                .show(this, userInfo.realname +
                        userInfo.tel
                        + tv_left.getText());
    }

    /**
     * Removes each child of the content root whose id is 100. The null check covers indexes past
     * the end once a removal has shortened the child list.
     */
    public void cleanWaterMark() {
        ViewGroup rootView = findViewById(android.R.id.content);
        int conut = rootView.getChildCount();
        for (int i = 0; i < conut; i++) {
            View windowView = rootView.getChildAt(i);
            if (windowView != null && windowView.getId() == 100) {
                rootView.removeView(windowView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取集团列表
     */
    public void getGroupList() {
        // With no stored gid, the first group is shown when the list is not empty. Otherwise
        // the entry matching the stored gid sets the label and the image. User info is fetched
        // after the label is set, so the first watermark includes the group name.
        shopManager.groupListUcenter(mDataBusiness, new ShopManager.UcenterCallback() {
            @Override
            public void groupListResp(GroupListResult getGroupListResult) {
                mResultList = getGroupListResult.getData();
                if (StringUtils.isNull(application.getGid())) {
                    if (ListUtil.isNotNull(mResultList)) {
                        tv_left.setText(mResultList.get(0).getName());
                    }
                } else {
                    // If several entries share the stored gid, the last one sets the label and
                    // image; with no match, both keep their previous values.
                    for (GroupListResult.DataBean item : mResultList) {
                        if (StringUtils.isNotNull(item.getGid()) && item.getGid().equals(application.getGid())) {
                            tv_left.setText(item.getName());
                            application.setGid_image(item.getImage());
                        }
                    }
                }
                // User info is fetched again on every response, including retries from the tv_left
                // click.
                getUserInfo();
            }

            // The failure variant does nothing, so mResultList and the label keep their previous
            // values.
            @Override
            public void groupListResp(Boolean flag) {
            }
        });
    }

    /**
     * A non-empty store list turns the title into a link back to MainHomeActivity with a
     * background image. An empty one removes the listener and makes the background transparent.
     */
    private void getStoreList() {
        shopManager.storeListUcenter(mDataBusiness, new ShopManager.StoreCallback() {

            @Override
            public void storeListResp(List<ValidStoreResult.DataBean> resultList) {
                if (ListUtil.isNotNull(resultList)) {
                    title_titleTv.setBackgroundResource(R.drawable.ic_home_title_bg);
                    title_titleTv.setOnClickListener(GroupActivity.this);
                } else {
                    title_titleTv.setOnClickListener(null);
                    title_titleTv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;

    /**
     * Shows an action sheet listing mResultList through MyAdapter. A row click dismisses it and
     * posts SELECT_GROUP with the row position, so the change is applied in handleMsg.
     */
    private void ActionSheetDialogNoTitle() {
        MyAdapter mAdapter = new MyAdapter();
        final com.flyco.dialog.widget.ActionSheetDialog dialog = new com.flyco.dialog.widget.ActionSheetDialog(mContext, mAdapter, null);
        dialog.title("选择集团").show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                handler.sendMessage(handler.obtainMessage(SELECT_GROUP, position));
            }
        });
    }

    /**
     * Builds each row in code: a hidden image and a centred single-line group name in a horizontal
     * layout, sized in dp.
     */
    public class MyAdapter extends BaseAdapter {
        private float mCornerRadius = 5;
        private float mItemHeight = 48;
        private int mItemTextColor = Color.parseColor("#44A2FF");
        private float mItemTextSize = 17.5f;
        private boolean mIsTitleShow = true;
        private int mItemPressColor = Color.parseColor("#ffcccccc");

        @Override
        public int getCount() {
            // mResultList must be non-null; the dialog is only opened after ListUtil.isNotNull has
            // checked it.
            return mResultList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row view is built on every call; the recycled view argument is not used.
            GroupListResult.DataBean letter = mResultList.get(i);
            LinearLayout llRoot = new LinearLayout(mContext);
            llRoot.setOrientation(LinearLayout.HORIZONTAL);
            llRoot.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imageView = new ImageView(mContext);
            imageView.setPadding(0, 0, dp2px(15), 0);
            llRoot.addView(imageView);
            TextView contentTv;
            contentTv = new TextView(mContext);
            contentTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentTv.setSingleLine(true);

            contentTv.setGravity(Gravity.CENTER);
            contentTv.setTextColor(mItemTextColor);
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
            contentTv.setHeight(dp2px(mItemHeight));
            llRoot.addView(contentTv);

            float radius = dp2px(mCornerRadius);
            // With the title shown, the selector is told only whether this row is the last one.
            if (mIsTitleShow) {
                llRoot.setBackgroundDrawable(CornerUtils.listItemSelector(radius, 0, mItemPressColor,
                        i == mResultList.size() - 1 ? true : false));
            } else {
                llRoot.setBackgroundDrawable(CornerUtils.listItemSelector(radius, 0, mItemPressColor, mResultList.size(), i));
            }
            contentTv.setText(letter.getName());
            imageView.setVisibility(View.GONE);

            return llRoot;
        }

        /**
         * Converts dp to pixels, rounding to the nearest pixel. At density 3.0, 48 dp gives 48 × 3
         * + 0.5 = 144.5, cast to 144; 15 dp gives 45.5, cast to 45.
         */
        int dp2px(float dpVal) {
            return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    /**
     * Switches the bar to this screen's layout: back hidden, group picker and "我的" shown.
     */
    public void setToolTitle(String strTitle) {
        tv_back.setVisibility(View.GONE);
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        tv_right.setText("我的");
        title_titleTv.setText(strTitle);
    }


    @Override
    public void onBackPressed() {
        // Back does not leave at once; _exit needs two presses.
        _exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the update started in initView.
        if (versionUpdateHelper != null) {
            versionUpdateHelper.stopUpdate();
        }
    }

    /**
     * Exits only on a second press within 2000 ms. With mExitTime 0, a press at 10000 shows the
     * toast and stores 10000; a press at 11500 (1500 apart) finishes. A press at 12500 instead
     * (2500 apart) shows the toast again and restarts the window; a gap of exactly 2000 also
     * finishes.
     */
    private void _exit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
