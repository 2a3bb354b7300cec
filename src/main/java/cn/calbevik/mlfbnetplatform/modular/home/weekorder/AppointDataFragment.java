/*
 * Hosts two child fragments, a form and a chart, in one container and switches between them from
 * two tab text views. Each child is created lazily, and at that moment it copies the view type,
 * group name and department id read in initDatas into its bundle. A switch hides the current child
 * and either adds or shows the target, tagging it so that initDatas can find it again after
 * recreation. mSelectFragment and mSelectTextView must change together.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;

public class AppointDataFragment extends BaseFragment implements IRxBusPresenter {
    FrameLayout fl_container;
    TextView appoint_data_tv;
    TextView appoint_chart_tv;
    private Fragment mSelectFragment;
    /**
     * Maps each tab's view id to the tag its child is added under. initDatas relies on initViews
     * having filled this map first.
     */
    private SparseArray<String> mSparseTags = new SparseArray<>();
    private AppointFormFragment appointFormFragment;
    private AppointChartFragment appointChartFragment;
    private TextView mSelectTextView;
    private String type = "0";
    private String groupName = "";
    private String departmentID = "";
    private final int GETFORMDATA = 1;

    public AppointDataFragment() {
    }


    @Override protected int attachLayoutRes() {
        return R.layout.appoint_data;
    }

    @Override protected void initViews() {
        mSparseTags.put(R.id.appoint_data_tv, "appointform");
        mSparseTags.put(R.id.appoint_chart_tv, "appointfhart");
    }

    @Override protected void updateViews(boolean isRefresh) {

    }

    @Override protected void initDatas() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, and that null replaces the defaults
            // above.
            type = arguments.getString("ViewType");
            groupName = arguments.getString("groupName");
            departmentID = arguments.getString("departmentId");
        }
        // Children restored by the child manager are reused. The form is added only when it is
        // new, so mSelectFragment already equals it unless a restored chart is still shown;
        // setSelectStatistics then switches back to the form or only styles the tabs.
        FragmentManager fragmentManager = getChildFragmentManager();
        // findFragmentByTag returns null when no child has that tag, which leaves the getters to
        // create one.
        appointFormFragment = (AppointFormFragment) fragmentManager.findFragmentByTag(mSparseTags.get(R.id.appoint_data_tv));
        appointChartFragment = (AppointChartFragment) fragmentManager.findFragmentByTag(mSparseTags.get(R.id.appoint_chart_tv));
        // This must follow the argument reads, because a newly created child copies type,
        // groupName and departmentID at this moment.
        mSelectFragment = getAppointFormFragment();
        // The form tab is the default, and setSelectStatistics reads it both for styling and for
        // the add tag.
        mSelectTextView = appoint_data_tv;
        if (appointChartFragment != null && !appointChartFragment.isHidden()) {
            mSelectFragment = appointChartFragment;
        }
        if (!getAppointFormFragment().isAdded()) {
            addFragment(R.id.fl_container, getAppointFormFragment(), mSparseTags.get(appoint_data_tv.getId()));
        }
        setSelectStatistics(getAppointFormFragment());
    }


    @Override public void onClick(View v) {
        super.onClick(v);
        // The tab is set before the switch because setSelectStatistics styles it and takes the add
        // tag from its id. Tapping the tab already shown only restyles it, since from then equals
        // to.
        switch (v.getId()) {
            case R.id.appoint_data_tv:
                mSelectTextView = appoint_data_tv;
                setSelectStatistics(getAppointFormFragment());
                break;
            case R.id.appoint_chart_tv:
                mSelectTextView = appoint_chart_tv;
                setSelectStatistics(getAppointChartFragment());
                break;
        }
    }

    /**
     * Takes the new group name. Children already created get it, and a child created later takes
     * it too.
     */
    public void updata(String ViewType) {
        groupName = ViewType;
        if (null != appointChartFragment) {
            appointChartFragment.updata(ViewType);
        }
        if (null != appointFormFragment) {
            appointFormFragment.updata(ViewType);
        }
    }

    //----------------------------------------------缓存Fragment------------------------------------------------------
    public AppointFormFragment getAppointFormFragment() {
        // Created once and then reused. Its bundle keeps the values current at creation, and later
        // group names arrive only through updata.
        if (appointFormFragment == null) {
            appointFormFragment = new AppointFormFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ViewType", type);
            bundle.putString("groupName", groupName);
            bundle.putString("departmentId", departmentID);
            appointFormFragment.setArguments(bundle);
        }
        return appointFormFragment;
    }

    public AppointChartFragment getAppointChartFragment() {
        // Same lazy pattern as the form child, with the same three arguments.
        if (appointChartFragment == null) {
            appointChartFragment = new AppointChartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ViewType", type);
            bundle.putString("groupName", groupName);
            bundle.putString("departmentId", departmentID);
            appointChartFragment.setArguments(bundle);
        }
        return appointChartFragment;
    }

    protected void addFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        mFragmentTransaction.add(containerViewId, fragment, tag);
        // commit throws if the host state has already been saved, whereas switchContent uses
        // commitAllowingStateLoss.
        mFragmentTransaction.commit();
    }

    public void setSelectStatistics(Fragment to) {
        // Both tabs are reset to the plain look first, so that only the selected tab ends up
        // highlighted.
        appoint_data_tv.setBackgroundColor(getResources().getColor(R.color.transparent));
        appoint_data_tv.setTextColor(getResources().getColor(R.color.rgb51));
        appoint_chart_tv.setBackgroundColor(getResources().getColor(R.color.transparent));
        appoint_chart_tv.setTextColor(getResources().getColor(R.color.rgb51));
        mSelectTextView.setBackgroundResource(R.drawable.appoint_button_bounds);
        mSelectTextView.setTextColor(getResources().getColor(R.color.colorAccent));
        // Example: the form is shown and the chart tab is tapped. From is the form and to is the
        // new chart, so the form is hidden and the chart is added as "appointfhart". Tapping the
        // form next hides the chart and shows the already added form.
        switchContent(R.id.fl_container, mSelectFragment, to, mSparseTags.get(mSelectTextView.getId()));
        // Updated only after the switch, because the switch needs the old child as from.
        mSelectFragment = to;
    }

    public void switchContent(int containerViewId, Fragment from, Fragment to, String addTag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // If both are the same child there is nothing to hide or show, so no transaction is begun.
        if (from != to) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(from).add(containerViewId, to, addTag).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到容器中
            } else {
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
