/*
 * Lets the user pick a staff member and binds the clients passed in from AllocationActivity to
 * them. getData reads the comma-joined uids and a type, then requests the staff list. handleMsg
 * fills the list and wires row taps to setBindStaff. The type decides which of two bind requests
 * is sent. Either success posts a client update event and returns to MainHomeActivity. The side
 * bar jumps the list to a letter's section.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAllocation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.StaffAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientBindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

import java.util.List;

/**
 * function: 选择美容师页面
 */
public class StaffActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {

    Toolbar toolbar;
    TextView title_titleTv;
    SideBar client_list_SideBar;
    ListView client_listview;
    TextView client_dialog_tv;
    LinearLayout client_commonality_lin;

    private TextView mFooterView;
    /**
     * Request codes; handleMsg tells the three responses apart by msg.what.
     */
    private final int STAFF_LIST = 1;
    private final int BIND_STAFF_CUSTOMER = 2;
    private final int OPERATOR_BIND_STAFF_CUSTOMER = 3;
    // 保存执行的UID
    private String uidStr;
    /**
     * Type from AllocationActivity: 1 or 2. setBindStaff sends a request only for these two
     * values.
     */
    private int mType;

    private List<Staff> staffList;
    private StaffAdapter staffAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "选择美容师");
        client_list_SideBar.setTextView(client_dialog_tv);
        client_list_SideBar.setOnTouchingLetterChangedListener(this);
        // The footer shows the staff count; it is added here, before handleMsg sets the adapter.
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        client_listview.addFooterView(mFooterView);

    }

    @Override
    public void getData() {
        Bundle mBundle = getIntent().getExtras();
        uidStr = mBundle.getString("uidStr");
        mType = mBundle.getInt("type");
        // Type 2 hides the row that binds to "-1".
        if (mType == 2) {
            client_commonality_lin.setVisibility(View.GONE);
        }
        StaffListReq mStaffReq = new StaffListReq("", "1", "1");
        mDataBusiness.clientStaffList(handler, STAFF_LIST, mStaffReq);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case STAFF_LIST:
                StaffResult mStaffResult = (StaffResult) msg.obj;
                staffList = mStaffResult.getData().getList();

                // The adapter and the click listener are set once the list arrives, so taps always
                // index a loaded staffList.
                staffAdapter = new StaffAdapter(client_listview, staffList);
                mFooterView.setText(staffList.size() + "位联系人");

                client_listview.setAdapter(staffAdapter);
                client_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap on the footer reports id -1 from ListView's footer wrapping and is
                        // ignored.
                        if (id == -1) {
                            return;
                        }

                        setBindStaff(staffList.get(position).getUid());

                    }
                });
                break;
            case BIND_STAFF_CUSTOMER:
                // Both bind replies toast, post CLIENT_DETAIL_UPDATA and go home; they differ only
                // in the message.
                showToast("绑定成功");
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                gotoActivity(MainHomeActivity.class);
                break;
            case OPERATOR_BIND_STAFF_CUSTOMER:
                showToast("同步成功");
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                gotoActivity(MainHomeActivity.class);

                break;
        }


    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // With no adapter yet, position stays 0, so the list jumps to the top. With an adapter, -1
        // means the letter has no section, and only "#" then jumps to the top.
        int position = 0;
        if (staffAdapter != null) {
            position = staffAdapter.getPositionForSection(s.charAt(0));
        }

        if (position != -1) {
            client_listview.setSelection(position);
        } else {
            if (s.contains("#")) {
                client_listview.setSelection(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ViewBinding routes clicks on this row here, and it binds the clients to "-1"
            // instead of a listed staff uid.
            case R.id.client_commonality_lin:
                setBindStaff("-1");
                break;
        }
        super.onClick(v);
    }

    /**
     * Takes a staff uid from the list, or "-1". Type 1 sends clientBindStaffCustomer and type 2
     * sends clientOperatorBindCustomer, both with uidStr.
     */
    public void setBindStaff(String staffName) {

        if (mType == 1) {
            mDataBusiness.clientBindStaffCustomer(handler, BIND_STAFF_CUSTOMER, new ClientBindStaffCustomerReq(staffName, uidStr));
        }

        if (mType == 2) {
            mDataBusiness.clientOperatorBindCustomer(handler, OPERATOR_BIND_STAFF_CUSTOMER, new ClientBindStaffCustomerReq(staffName, uidStr));
        }

    }
}
