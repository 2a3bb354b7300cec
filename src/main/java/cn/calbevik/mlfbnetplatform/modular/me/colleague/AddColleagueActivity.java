/*
 * Shows a form for adding a colleague with a name, a phone number and four role toggles, and sends
 * it as a staff request. Each role row is a clickable container whose onClick flips the matching
 * checkbox, so tapping anywhere on a row toggles that role. The confirm menu item checks the name
 * and phone, copies the four checkbox states into a StaffListReq as "1" or "0", and passes it to
 * mDataBusiness.addStaff together with handler and ADD_COLLEAGUE. The reply is matched in
 * handleMsg, which shows a toast, posts a COLLEAGUE_BIND event on the bus and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.colleague;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

/**
 * 添加员工
 */
public class AddColleagueActivity extends BaseActivity {

    Toolbar title_toolbar;
    EditText set_name_et;
    EditText set_tel_et;
    LinearLayout lin_boss;
    LinearLayout lin_shopowner;
    LinearLayout lin_reception;
    LinearLayout lin_staff;
    CheckBox checkbox_boss;
    CheckBox checkbox_shopowner;
    CheckBox checkbox_reception;
    CheckBox checkbox_staff;

    /**
     * addStaff receives this code and handleMsg compares msg.what against it, so it must differ
     * from any other what value the handler receives.
     */
    private final int ADD_COLLEAGUE = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_colleague_add;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "新增同事");
        // When this is false, the boss and reception rows keep whatever visibility the layout
        // gives them.
        if (AppUtil.isInitBoss()) {
            lin_boss.setVisibility(View.VISIBLE);
            lin_reception.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {
        // Any other what value is ignored here.
        if (msg.what == ADD_COLLEAGUE) {
            showToast("添加成功");
            // 402: colleague list changed
            mRxBus.post(new MeEvent<>(MeEvent.COLLEAGUE_BIND));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each row id toggles only its own checkbox, so a row tap and a direct tap on the box
        // change the same state. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.lin_boss:
                checkbox_boss.setChecked(!checkbox_boss.isChecked());
                break;
            case R.id.lin_shopowner:
                checkbox_shopowner.setChecked(!checkbox_shopowner.isChecked());
                break;
            case R.id.lin_reception:
                checkbox_reception.setChecked(!checkbox_reception.isChecked());
                break;
            case R.id.lin_staff:
                checkbox_staff.setChecked(!checkbox_staff.isChecked());
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_ok) {
            // Both values are trimmed before they are checked and sent, so surrounding spaces
            // never reach the request.
            String realname = set_name_et.getText().toString().trim();
            String tel = set_tel_et.getText().toString().trim();
            if (StringUtils.isNull(realname)) {
                showToast("名字不能为空");
                // Returning true consumes the menu event and skips the request, so the form stays
                // open for correction.
                return true;
            }
            if (StringUtils.isNull(tel)) {
                showToast("手机号不能为空");
                return true;
            }
            StaffListReq req = new StaffListReq();
            req.realname = realname;
            req.tel = tel;
            // Each role is mapped on its own, so any combination is sent, including none. For
            // example, with boss and staff checked the request gets is_boss "1", is_blauer "0",
            // is_receptionist "0" and is_beautician "1".
            if (checkbox_boss.isChecked()) {
                req.is_boss = "1";
            } else {
                req.is_boss = "0";
            }
            if (checkbox_shopowner.isChecked()) {
                req.is_blauer = "1";
            } else {
                req.is_blauer = "0";
            }
            if (checkbox_reception.isChecked()) {
                req.is_receptionist = "1";
            } else {
                req.is_receptionist = "0";
            }
            if (checkbox_staff.isChecked()) {
                req.is_beautician = "1";
            } else {
                req.is_beautician = "0";
            }
            // Passing handler and ADD_COLLEAGUE lets handleMsg recognise the result of this call.
            mDataBusiness.addStaff(handler, ADD_COLLEAGUE, req);
        }
        // Other menu items go to the superclass. So does the confirm item once a request has been
        // sent.
        return super.onOptionsItemSelected(item);
    }
}
