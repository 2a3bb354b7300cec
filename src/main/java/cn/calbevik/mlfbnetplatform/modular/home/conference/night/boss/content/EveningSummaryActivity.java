/*
 * Screen for writing and submitting an evening summary with a share choice. It shows a single list
 * holding a text box and a checkbox. getData fills both from the intent extras. A "date" extra
 * makes the screen read-only: the text box is disabled and the OK menu item is hidden. Tapping OK
 * builds a result bean from the trimmed text, the share flag and any uid. It submits that through
 * the data layer with a request code. On the matching reply, handleMsg shows a toast, posts a
 * confirm event on the bus and closes the activity.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;

public class EveningSummaryActivity extends BaseActivity {

    Toolbar mToolBar;

    ListView lv_news_list;

    private MergeAdapter adapter;

    private EditText add_remarkEt;

    private AppCompatCheckBox is_share_checkbox;

    private String mTid;

    private String date;

    /**
     * Request code for the submission; handleMsg acts only on messages carrying it.
     */
    private final int EDIT_NIGHT_TODAY_STAT = 0x02;

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "晚会总结");
        // The list holds no data rows, only the two inflated views added below, in that order.
        adapter = new MergeAdapter();
        View footview = LayoutInflater.from(this).inflate(R.layout.client_add_list_footer, null);
        add_remarkEt = footview.findViewById(R.id.add_remarkEt);

        LinearLayout vCheckBox = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_checkbox, null);
        is_share_checkbox = vCheckBox.findViewById(R.id.is_share_checkbox);
        adapter.addView(footview);
        adapter.addView(vCheckBox);
        lv_news_list.setAdapter(adapter);
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("data");
            mTid = bundle.getString("uid");
            String is_select = bundle.getString("is_select");
            date = bundle.getString("date");
            // This asks the menu to be prepared again, so onPrepareOptionsMenu sees the date just
            // read and can hide OK.
            invalidateOptionsMenu();
            add_remarkEt.setText(data);
            if (date != null) {
                add_remarkEt.setEnabled(false);
            }
            // The box is checked when is_select is "1". Otherwise it depends on existing text:
            // is_select "0" with data "done" leaves it unchecked, and no data checks it.
            if (StringUtils.isNotNull(is_select) && is_select.equals("1")) {
                is_share_checkbox.setChecked(true);
            } else {
                if (StringUtils.isNotNull(data)) {
                    is_share_checkbox.setChecked(false);
                } else {
                    is_share_checkbox.setChecked(true);
                }
            }
        }
    }

    @Override
    public void handleMsg(Message message) {
        if (message.what == EDIT_NIGHT_TODAY_STAT) {
            showToast("提交成功");
            // The confirm event is posted before finish, so subscribers get it as this screen
            // closes.
            mRxBus.post(new PlayBackEvent<>(PlayBackEvent.EVENING_SUMMARY_CONFIRM));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With a date extra the summary is view-only, so the submit item is hidden.
        if (date != null) {
            menu.findItem(R.id.item_ok).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_ok:
                String content = add_remarkEt.getText().toString().trim();
                NightTodayResult.DataBean dataBean = new NightTodayResult.DataBean();
                dataBean.evening_summary = content;
                // The share choice is sent as the strings "1" or "0".
                if (is_share_checkbox.isChecked()) {
                    dataBean.be_share = "1";
                } else {
                    dataBean.be_share = "0";
                }

                // tid is only set when a uid extra was supplied; otherwise the bean's own default
                // is sent.
                if (!StringUtils.isNull(mTid)) {
                    dataBean.tid = mTid;
                }

                mDataBusiness.editNightTodayStat(handler, EDIT_NIGHT_TODAY_STAT, dataBean);
                break;
        }
        // The super result is returned for every item, including OK after submitting.
        return super.onOptionsItemSelected(item);
    }
}
