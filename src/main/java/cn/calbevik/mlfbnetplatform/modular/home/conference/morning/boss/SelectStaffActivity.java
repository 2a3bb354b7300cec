/*
 * Lets the user choose one staff member from an alphabetised list. getData requests the staff list
 * tagged with STAFF_LIST, and handleMsg turns the matching reply into the adapter, the footer
 * count and the item click handler. A tap posts HOME_SELECT_STAFF_OK with the chosen Staff on
 * mRxBus and closes the screen. Touching a letter on the SideBar scrolls the list to that letter's
 * first entry. The view fields are filled by SelectStaffActivity_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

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
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

import java.util.List;

public class SelectStaffActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {

    /**
     * Assigned by SelectStaffActivity_ViewBinding; not private so the binding can write them.
     */
    Toolbar toolbar;
    SideBar client_list_SideBar;
    ListView client_listview;
    TextView client_dialog_tv;
    LinearLayout client_commonality_lin;

    private List<Staff> staffList;
    private StaffAdapter staffAdapter;

    /**
     * Request code that routes the staff list reply to the matching case in handleMsg.
     */
    private final int STAFF_LIST = 0x01;
    private TextView mFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "选择美容师");
        client_commonality_lin.setVisibility(View.GONE);
        client_list_SideBar.setTextView(client_dialog_tv);
        client_list_SideBar.setOnTouchingLetterChangedListener(this);

        // The footer is added here, before the adapter is set in handleMsg, and later shows the
        // contact count.
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        client_listview.addFooterView(mFooterView);
    }

    @Override
    public void getData() {
        mDataBusiness.clientStaffList(handler, STAFF_LIST, new StaffListReq("", "1", "1"));
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case STAFF_LIST:
                StaffResult staffResult = (StaffResult) msg.obj;
                // Assumes the reply carries data with a list; a null there would throw.
                staffList = staffResult.getData().getList();
                staffAdapter = new StaffAdapter(client_listview, staffList);
                // For example, 12 staff give the footer text "12位联系人".
                mFooterView.setText(staffList.size() + "位联系人");
                client_listview.setAdapter(staffAdapter);
                client_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // ListView wraps the adapter when a footer exists and reports id -1 for
                        // the footer row, so tapping the count does nothing.
                        if (id == -1) {
                            return;
                        }
                        // Subtracting the header count maps the list position to the adapter
                        // index; with no headers, position 3 is adapter item 3.
                        mRxBus.post(new HomeEvent<>(HomeEvent.HOME_SELECT_STAFF_OK, staffAdapter.getItem(position - client_listview.getHeaderViewsCount())));
                        finish();
                    }
                });
                break;

        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = staffAdapter != null ? staffAdapter.getPositionForSection(s.charAt(0)) : 0;
        // -1 means no staff under that letter; only "#" then jumps to the top, and other letters
        // leave the list where it is.
        if (position != -1) {
            client_listview.setSelection(position);
        } else if (s.contains("#")) {
            client_listview.setSelection(0);
        }
    }
}
