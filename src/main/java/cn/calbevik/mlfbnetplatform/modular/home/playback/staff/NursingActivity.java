/*
 * Edits a nursing record made of a service time, a name field, twelve numbered check boxes and two
 * yes/no boxes, then posts it over the RxBus with NURSING_CONFIRM. initView fills checkBoxes and
 * getData checks boxes through that array, so initView must run first. The twelve boxes are stored
 * in service_detail as a comma-separated list of 1-based positions. The two extra boxes are stored
 * as "1" or "0" strings.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.client.NursingResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;

public class NursingActivity extends BaseActivity {

    Toolbar mToolBar;

    EditText service_time_et;
    EditText pro_title_et;

    CheckBox radio1;
    CheckBox radio2;
    CheckBox radio3;
    CheckBox radio4;
    CheckBox radio5;

    CheckBox radio6;
    CheckBox radio7;
    CheckBox radio8;
    CheckBox radio9;
    CheckBox radio10;

    CheckBox radio11;
    CheckBox radio12;

    CheckBox checkbox1;
    CheckBox checkbox2;

    NursingResult result;
    /**
     * Index i holds radio(i+1), so a position n in service_detail maps to checkBoxes[n-1].
     */
    CheckBox[] checkBoxes = new CheckBox[12];

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "护理关");
        checkBoxes[0] = radio1;
        checkBoxes[1] = radio2;
        checkBoxes[2] = radio3;
        checkBoxes[3] = radio4;
        checkBoxes[4] = radio5;
        checkBoxes[5] = radio6;
        checkBoxes[6] = radio7;
        checkBoxes[7] = radio8;
        checkBoxes[8] = radio9;
        checkBoxes[9] = radio10;
        checkBoxes[10] = radio11;
        checkBoxes[11] = radio12;
    }

    @Override
    public void getData() {
        result = getIntent().getExtras().getParcelable("item");
        // If the parcel is missing, a new empty record is used and the views keep their layout
        // defaults.
        if (result == null) {
            result = new NursingResult();
        } else {
            service_time_et.setText(result.service_time);
            pro_title_et.setText(result.pro_realname);
            if (!StringUtils.isNull(result.service_detail)) {
                // Each entry has to be an integer from 1 to 12. For example, "2,5" checks radio2
                // and radio5. A non-numeric entry throws NumberFormatException and one outside the
                // range throws ArrayIndexOutOfBoundsException.
                String[] strs = result.service_detail.split(",");
                for (int i = 0; i < strs.length; i++) {
                    checkBoxes[Integer.parseInt(strs[i]) - 1].setChecked(true);
                }

            }
            // Only the exact string "1" checks the box. Any other value leaves it as the layout
            // set it.
            if (!StringUtils.isNull(result.service_major) && result.service_major.equals("1")) {
                checkbox1.setChecked(true);
            }
            if (!StringUtils.isNull(result.service_effect) && result.service_effect.equals("1")) {
                checkbox2.setChecked(true);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nursing;
    }


    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {

            String service_time = service_time_et.getText().toString().trim();
            String pro_title = pro_title_et.getText().toString().trim();

            result.service_time = service_time;
            result.pro_realname = pro_title;
            StringBuilder service_detail = new StringBuilder();
            // With radio2 and radio5 checked this builds "2,5,". The branch below trims the
            // trailing comma to give "2,5", and an empty builder gives an empty string.
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()) {
                    service_detail.append(i + 1);
                    service_detail.append(",");
                }
            }
            if (service_detail.toString().length() > 0) {
                result.service_detail = service_detail.toString().substring(0, service_detail.toString().length() - 1);
            } else {
                result.service_detail = service_detail.toString();
            }

            // One of "1" or "0" is written on every confirm, so both fields are set afterwards
            // even if they were null on entry.
            if (checkbox1.isChecked()) {
                result.service_major = "1";
            } else {
                result.service_major = "0";
            }

            if (checkbox2.isChecked()) {
                result.service_effect = "1";
            } else {
                result.service_effect = "0";
            }
            mRxBus.post(new PlayBackEvent<NursingResult>(PlayBackEvent.NURSING_CONFIRM, result));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
