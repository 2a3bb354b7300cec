/*
 * Runs a two-tab client screen: one tab shows client tabs and the other a screening view, both
 * placed in all_fl_container by a NavigationManager under nav ids 5 and 6. setBgTextColor
 * highlights the chosen tab label and then calls switchFragment, which asks the manager to show
 * the matching content. The right-hand image depends on two AppUtil role checks. When both are
 * true it opens a pop-up menu of allocation, add and unbundle actions, and otherwise it opens
 * ClientAddActivity directly. refreshData re-checks that icon and passes the refresh on to
 * whichever child is showing. initViews dereferences the bound view fields, so binding must finish
 * before it runs.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.NavigationManager;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.ClientAddActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientAllocation.AllocationActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientUnbundle.UnbundleActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.michael.easydialog.EasyDialog;

public class AllClientFragment extends BaseFragment {

    /**
     * AllClientFragment_ViewBinding assigns these view fields and clears them on unbind, so they
     * are null outside that span.
     */
    TextView client_item_tv;
    TextView screen_item_tv;
    ImageView client_right_img;
    FrameLayout all_fl_container;

    /**
     * Created in initViews. refreshData and switchFragment both use it without a null check, so
     * they must only run after initViews.
     */
    private NavigationManager nManager;

    /**
     * Passed as the animation flag to every switchContent call. Nothing in this class sets it, so
     * it stays false.
     */
    private boolean isTabAnim = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_all_client;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    protected void initViews() {
        nManager = new NavigationManager(mContext, all_fl_container, 5);
        // Selects the client tab at start-up: it is highlighted, and setBgTextColor then switches
        // to nav id 5.
        setBgTextColor(client_item_tv, screen_item_tv);
        // Both role checks true gives the menu icon, and anything else gives the channel icon.
        // onClick and refreshData use the same test, so the icon always agrees with what a click
        // does.
        if (AppUtil.isNormalBoss() && AppUtil.isBoss()) {
            client_right_img.setImageResource(R.drawable.ic_client_more);
        } else {
            client_right_img.setImageResource(R.drawable.ic_channel_manage);
        }

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.client_item_tv:
                setBgTextColor(client_item_tv, screen_item_tv);
                break;
            case R.id.screen_item_tv:
                setBgTextColor(screen_item_tv, client_item_tv);
                break;
            case R.id.client_right_img:
                // Same role test as the icon, so the more icon opens the pop-up menu and the other
                // icon opens the add screen straight away.
                if (AppUtil.isNormalBoss() && AppUtil.isBoss()) {
                    setAddPower();
                } else {
                    gotoActivity(ClientAddActivity.class);
                }
                break;
        }

    }

    /**
     * item1 becomes the selected tab (pressed white background, red text) and item2 the unselected
     * one (bordered background, white text). The shown content follows item1's id, so argument
     * order decides the tab: (screen_item_tv, client_item_tv) shows nav id 6.
     */
    public void setBgTextColor(TextView item1, TextView item2) {

        item1.setBackgroundResource(R.drawable.common_btn_bg_white_press);
        item1.setTextColor(getResources().getColor(R.color.red_));

        item2.setBackgroundResource(R.drawable.common_btn_bg_white_border_press);
        item2.setTextColor(getResources().getColor(R.color.white));

        switchFragment(item1.getId());
    }


    public void refreshData() {

        // Re-applies the role-based icon so the icon reflects what AppUtil currently reports.
        if (AppUtil.isNormalBoss() && AppUtil.isBoss()) {
            client_right_img.setImageResource(R.drawable.ic_client_more);
        } else {
            client_right_img.setImageResource(R.drawable.ic_channel_manage);
        }

        // The cast below depends on nav id 5 holding a ClientTabFragment and 6 a
        // ScreeningFragment. Any other id refreshes nothing.
        int navId = nManager.getCurrentNavId();
        Fragment hidden = nManager.getCurrentF().getFragment();

        switch (navId) {
            case 5:
                ClientTabFragment clientTabFragment = (ClientTabFragment) hidden;
                if (clientTabFragment != null) {
                    System.out.println("刷新数据-clientTabFragment----");
                    clientTabFragment.refreshData();
                }
                break;
            case 6:
                ScreeningFragment screeningFragment = (ScreeningFragment) hidden;
                if (screeningFragment != null) {
                    screeningFragment.refreshData();
                }
                break;
        }

    }

    /**
     * Maps a tab label id to its nav id: client label to 5, screen label to 6. Other ids are
     * ignored.
     */
    private void switchFragment(int itemId) {
        switch (itemId) {
            case R.id.client_item_tv:  //会员
                nManager.switchContent(5, null, isTabAnim);
                break;
            case R.id.screen_item_tv:  //筛选
                nManager.switchContent(6, null, isTabAnim);
                break;
        }
    }


    /**
     * Shows a menu anchored below client_right_img. Each entry dismisses the dialog before opening
     * its activity. tv1 and tv4 both open AllocationActivity, with "type" 1 and 2; tv3 and tv5
     * open UnbundleActivity with the same two values; tv2 opens ClientAddActivity with no extras.
     */
    private void setAddPower() {
        // Inflated with no parent because the dialog takes the view as its own layout.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_client_menu, null);
        EasyDialog easyDialog = new EasyDialog(mContext)
                .setLayout(contentView)
                .setBackgroundColor(mContext.getResources().getColor(R.color.white))
                .setLocationByAttachedView(client_right_img)
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.transparent)).show();

        // The listeners capture easyDialog from the enclosing method so each entry can close the
        // menu it belongs to.
        contentView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                gotoActivity(AllocationActivity.class, bundle);
            }
        });
        contentView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                gotoActivity(ClientAddActivity.class);
            }
        });
        contentView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                gotoActivity(UnbundleActivity.class, bundle);
            }
        });
        contentView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                gotoActivity(AllocationActivity.class, bundle);
            }
        });
        contentView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                gotoActivity(UnbundleActivity.class, bundle);

            }
        });
    }
}
