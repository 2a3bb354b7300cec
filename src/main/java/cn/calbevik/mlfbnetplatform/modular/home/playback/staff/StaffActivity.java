/*
 * Lets the user edit four numbered text entries kept in a map keyed 1 to 4 and return them to
 * another screen. getData decodes the map from the "date" extra as JSON, or builds four empty
 * entries, and fills the four EditTexts from it. When the confirm menu item is chosen, the texts
 * are read back and written into the same map. The map is posted on the RxBus as a STAFF_CONFIRM
 * PlayBackEvent and the screen closes. The views must be bound before getData runs, since it
 * writes to them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class StaffActivity extends BaseActivity {
    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.age_et)
    EditText mAge_et;
    @BindView(R.id.face_et)
    EditText mFace_et;
    @BindView(R.id.back_et)
    EditText mBack_et;
    @BindView(R.id.count_et)
    EditText mCount_et;

    /**
     * Key 1 holds the age field, 2 face, 3 back and 4 count, both when filling and when saving. It
     * is created in getData, so getData must run before the confirm handler writes into it.
     */
    Map<Integer, String> staffMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_staff;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "美容师关");
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("date");
        Gson gson = new GsonBuilder()
                .create();
        // The anonymous TypeToken keeps the generic Map<Integer, String> type, so Gson turns the
        // JSON object's string keys into Integer keys; for example {"1":"30"} gives key 1 mapped
        // to "30".
        Type type = new TypeToken<Map<Integer, String>>() {
        }.getType();
        staffMap = gson.fromJson(json, type);
        // Gson returns null when there is no JSON to read, so a fresh LinkedHashMap with keys 1 to
        // 4 set to "" is built in insertion order.
        if (staffMap == null) {
            staffMap = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) {
                staffMap.put(i + 1, "");
            }
        }

        mAge_et.setText(staffMap.get(1));
        mFace_et.setText(staffMap.get(2));
        mBack_et.setText(staffMap.get(3));
        mCount_et.setText(staffMap.get(4));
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
            String strA = mAge_et.getText().toString().trim();
            String strF = mFace_et.getText().toString().trim();
            String strB = mBack_et.getText().toString().trim();
            String strC = mCount_et.getText().toString().trim();
            // The save is refused only when every one of the four trimmed texts is empty; the
            // method returns without posting or finishing, so the screen stays open.
            if (StringUtils.isNull(strA) && StringUtils.isNull(strF) && StringUtils.isNull(strB) && StringUtils.isNull(strC)) {
                showToast("不能全部为空");
                return super.onOptionsItemSelected(item);
            }
            // All four keys are overwritten, and an empty field is stored as "" rather than being
            // left out. Any other keys from the decoded map stay in it.
            staffMap.put(1, StringUtils.isNull(strA) ? "" : strA);
            staffMap.put(2, StringUtils.isNull(strF) ? "" : strF);
            staffMap.put(3, StringUtils.isNull(strB) ? "" : strB);
            staffMap.put(4, StringUtils.isNull(strC) ? "" : strC);

            // The same map instance that was filled above is posted, and finish closes the screen
            // only after the post.
            mRxBus.post(new PlayBackEvent<>(PlayBackEvent.STAFF_CONFIRM, staffMap));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleMsg(Message message) {
    }
}
