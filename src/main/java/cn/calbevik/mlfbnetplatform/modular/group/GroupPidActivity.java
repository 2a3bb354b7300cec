/*
 * Hosts six statistics views for one store inside the single container fl_container, and switches
 * between them with a row of six tab-like text views. getData reads the intent extras: "type" (1
 * to 6) picks the first view, "title" sets the toolbar, and the same extras become the arguments
 * of each lazily created statistics fragment. The appointment fragment gets its own bundle built
 * from "title" and "uid" instead. Every switch goes through setSelectStatistics, which restyles
 * the tabs and replaces mSelectFragment. Callers must set mSelectTextView first, because the
 * highlight and the fragment tag both come from it.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AppointDataFragment;
import cn.calbevik.mlfbnetplatform.util.Watermark;

/**
 * 分店页面
 * 一级
 */

public class GroupPidActivity extends BaseActivity implements View.OnClickListener {
    TextView title_titleTv;
    FrameLayout fl_container;
    TextView achievement_tv;
    TextView consume_tv;
    TextView customer_tv;
    TextView project_tv;
    TextView appoint_tv;
    TextView rank_tv;

    ImageView tv_back;
    TextView tv_right;
    TextView tv_left;

    private AchievementStatisticsFragment achStatisticsFragment;
    private ConsumeStatisticsFragment conStatisticsFragment;
    private CustomerStatisticsFragment cusStatisticsFragment;
    private ProjectStatisticsFragment proStatisticsFragment;
    private CustomerLevelFragment customerLevelFragment;

    /**
     * Fragment currently shown in fl_container; setSelectStatistics switches away from it and then
     * stores the new one here.
     */
    private Fragment mSelectFragment;
    /**
     * Tab currently highlighted; its view id is also the key for the fragment tag in mSparseTags.
     */
    private TextView mSelectTextView;

    private AppointDataFragment appointDataFragment;
    /**
     * Intent extras kept for the fragment getters, which hand them to each new fragment as
     * arguments.
     */
    private Bundle bundle;
    /**
     * Maps each tab's view id to the tag string used when adding or switching its fragment;
     * initView must fill it before getData looks a tag up.
     */
    private SparseArray<String> mSparseTags = new SparseArray<>();

    @Override
    public int getLayoutId() {
        return R.layout.group_activity;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    @Override
    public void initView() {
        mSparseTags.put(R.id.achievement_tv, "Achievement");
        mSparseTags.put(R.id.consume_tv, "Consume");
        mSparseTags.put(R.id.customer_tv, "Customer");
        mSparseTags.put(R.id.project_tv, "Project");
        mSparseTags.put(R.id.appoint_tv, "AppointData");
        mSparseTags.put(R.id.rank_tv, "Rank");
    }

    @Override
    public void getData() {
        // The extras must be present, because getInt, getString and the fragment getters all read
        // from this bundle.
        bundle = getIntent().getExtras();
        int type = bundle.getInt("type");
        String title = bundle.getString("title");
        System.out.println("选择的啦啦啦啦-----123-"+bundle.getString("uid"));
        if (title != null) {
            setToolTitle(title);
        }
        // type picks the opening tab: 1 achievement, 2 consume, 3 customer, 4 project, 5
        // appointment data, 6 rank, anything else achievement. A missing "type" makes getInt
        // return 0, so it also falls back to achievement.
        switch (type) {
            case 1:
                mSelectFragment = getAchievementStatisticsFragment();
                mSelectTextView = achievement_tv;
                break;
            case 2:
                mSelectFragment = getConsumeStatisticsFragment();
                mSelectTextView = consume_tv;
                break;
            case 3:
                mSelectFragment = getCustomerStatisticsFragment();
                mSelectTextView = customer_tv;
                break;
            case 4:
                mSelectFragment = getProjectStatisticsFragment();
                mSelectTextView = project_tv;
                break;
            case 5:
                mSelectFragment = getAppointDataFragment();
                mSelectTextView = appoint_tv;
                break;
            case 6:
                mSelectFragment = getCustomerLevelFragment();
                mSelectTextView = rank_tv;
                break;
            default:
                mSelectFragment = getAchievementStatisticsFragment();
                mSelectTextView = achievement_tv;
                break;
        }
        // The initial fragment is added with the tag of its tab; setSelectStatistics then receives
        // the same fragment that mSelectFragment already holds, so switchContent is asked to
        // switch from that fragment to itself.
        addFragment(R.id.fl_container, mSelectFragment, mSparseTags.get(mSelectTextView.getId()));
        setSelectStatistics(mSelectFragment);

        //更新水印
        sprayWaterMark();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab case assigns mSelectTextView before calling setSelectStatistics, since that
        // method highlights this view and takes the fragment tag from its id. tv_right opens
        // GroupActivity and tv_back behaves like the system back button.
        switch (v.getId()) {
            case R.id.achievement_tv://业绩
                mSelectTextView = achievement_tv;
                setSelectStatistics(getAchievementStatisticsFragment());
                break;
            case R.id.consume_tv://消耗
                mSelectTextView = consume_tv;
                setSelectStatistics(getConsumeStatisticsFragment());
                break;
            case R.id.customer_tv://顾客
                mSelectTextView = customer_tv;
                setSelectStatistics(getCustomerStatisticsFragment());
                break;
            case R.id.project_tv://项目
                mSelectTextView = project_tv;
                setSelectStatistics(getProjectStatisticsFragment());
                break;
            case R.id.appoint_tv://约客数据
                mSelectTextView = appoint_tv;
                setSelectStatistics(getAppointDataFragment());
                break;
            case R.id.rank_tv://客户排行榜
                mSelectTextView = rank_tv;
                setSelectStatistics(getCustomerLevelFragment());
                break;
            case R.id.tv_right://门店切换
                gotoActivity(GroupActivity.class);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the fragment on first use only and passes the activity's extras as its arguments
     * when they exist; later calls return the same instance, so switching back reuses it.
     */
    public AchievementStatisticsFragment getAchievementStatisticsFragment() {
        if (achStatisticsFragment == null) {
            achStatisticsFragment = new AchievementStatisticsFragment();
            if (bundle != null) {
                achStatisticsFragment.setArguments(bundle);
            }
        }
        return achStatisticsFragment;
    }

    public ConsumeStatisticsFragment getConsumeStatisticsFragment() {
        if (conStatisticsFragment == null) {
            conStatisticsFragment = new ConsumeStatisticsFragment();
            if (bundle != null) {
                conStatisticsFragment.setArguments(bundle);
            }
        }
        return conStatisticsFragment;
    }

    public CustomerStatisticsFragment getCustomerStatisticsFragment() {
        if (cusStatisticsFragment == null) {
            cusStatisticsFragment = new CustomerStatisticsFragment();
            if (bundle != null) {
                cusStatisticsFragment.setArguments(bundle);
            }
        }
        return cusStatisticsFragment;
    }

    public ProjectStatisticsFragment getProjectStatisticsFragment() {
        if (proStatisticsFragment == null) {
            proStatisticsFragment = new ProjectStatisticsFragment();
            if (bundle != null) {
                proStatisticsFragment.setArguments(bundle);
            }
        }
        return proStatisticsFragment;
    }

    public CustomerLevelFragment getCustomerLevelFragment() {
        if (customerLevelFragment == null) {
            customerLevelFragment = new CustomerLevelFragment();
            if (bundle != null) {
                customerLevelFragment.setArguments(bundle);
            }
            customerLevelFragment.setArguments(bundle);
        }
        return customerLevelFragment;
    }

    /**
     * 约客数据，key=2
     */
    public AppointDataFragment getAppointDataFragment() {
        // Unlike the other getters, this one builds a fresh bundle: ViewType "2", groupName from
        // the extras' "title" and departmentId from their "uid". It reads this.bundle, so it needs
        // getData to have stored the extras first.
        if (appointDataFragment == null) {
            appointDataFragment = new AppointDataFragment();

            Bundle bundle = new Bundle();
            bundle.putString("ViewType", "2");
            bundle.putString("groupName", this.bundle.getString("title"));
            bundle.putString("departmentId", this.bundle.getString("uid"));
            appointDataFragment.setArguments(bundle);
        }
        return appointDataFragment;
    }

    /**
     * All six tabs are first reset to the outlined red style with red text, then only
     * mSelectTextView gets a solid red background and white text. For example, clicking consume_tv
     * leaves five outlined tabs and one filled tab.
     */
    public void setSelectStatistics(Fragment fragment) {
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

        // At this point mSelectTextView already points to the new tab, so the tag passed is the
        // target fragment's tag.
        switchContent(R.id.fl_container, mSelectFragment, fragment, mSparseTags.get(mSelectTextView.getId()));
        // Updated after the switch so that the next call switches away from this fragment.
        mSelectFragment = fragment;
    }

    /**
     * 水印
     */
    public void sprayWaterMark() {
        // Draws the watermark over this activity using the text supplied by the application
        // object.
        Watermark.getInstance().show(this, application.getSprayWaterContent());
    }

    /**
     * 标题设置方法
     *
     * @param title 标题
     */
    public void setToolTitle(String title) {
        // Shows the back and right buttons, hides the left one, sets the title text and removes
        // any click listener from the title.
        tv_back.setVisibility(View.VISIBLE);
        tv_left.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        title_titleTv.setText(title);
        title_titleTv.setOnClickListener(null);
    }

}
