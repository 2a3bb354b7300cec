/*
 * Lets a staff user pick one option for each item in a list and posts the edited result back over
 * the RxBus when confirmed. getData reads a DocResult parcel under "item", parses its JSON map
 * string into docMap, and gives its list to MyAdapter. Each row's radio listener writes the chosen
 * position into docMap and the row's bean. The confirm menu item writes docMap back into the
 * DocResult as JSON, posts DOC_CONFIRM and finishes. docMap is shared by the adapter and the menu
 * handler, so getData must run before any row is bound or confirm is pressed.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;
import cn.calbevik.mlfbnetplatform.widget.MyRadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class DocActivity extends BaseActivity {


    Toolbar mToolBar;
    ListView listview;
    DocResult docResult;
    /**
     * Maps item id to the chosen position: 1 to 6 is that radio button in the row and 0 means
     * none. Row listeners write it, row binding reads it, and confirm serializes it.
     */
    Map<Integer, Integer> docMap;

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "大夫关");
    }

    @Override
    public void getData() {
        // getExtras() returns null when the intent has no extras, so this screen has to be started
        // with a DocResult parcel under "item".
        docResult = getIntent().getExtras().getParcelable("item");
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson turns the JSON
        // object's string keys into Integer keys and its values into Integers.
        Type type = new TypeToken<Map<Integer, Integer>>() {
        }.getType();

        docMap = gson.fromJson(docResult.getJsonMap(), type);
        // Gson gives null for a null or empty JSON string. In that case ids 1 to 12 each start at
        // 0, so nothing is selected.
        if (docMap == null) {
            docMap = new LinkedHashMap<>();
            for (int i = 0; i < 12; i++) {
                docMap.put(i + 1, 0);
            }
        }
        MyAdapter myAdapter = new MyAdapter(listview, docResult.getList());
        listview.setAdapter(myAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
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
        // The whole map is stored back as JSON with string keys, so {1=2, 11=0} becomes
        // {"1":2,"11":0}. getData reads that form back on the next visit.
        if (item.getItemId() == R.id.item_ok) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(docMap);
            docResult.setJsonMap(jsonStr);
            // Subscribers get this same DocResult instance, whose list beans also carry the
            // selectValue strings set by the row listeners.
            mRxBus.post(new PlayBackEvent<DocResult>(PlayBackEvent.DOC_CONFIRM, docResult));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds each ListBean into a row of six radio buttons and labels plus a title. Which extra
     * buttons show depends on the item id.
     */
    public class MyAdapter extends KJAdapter<DocResult.ListBean> {

        public MyAdapter(AbsListView view, List<DocResult.ListBean> mDatas) {
            super(view, mDatas, R.layout.view_example_doc_item);
        }

        @Override
        public void convert(AdapterHolder helper, DocResult.ListBean item, boolean isScrolling) {

            MyRadioGroup radioGroup = helper.getView(R.id.myRadioGroup);
            LinearLayout radioLin = helper.getView(R.id.radio_lin);
            LinearLayout radio1Lin = helper.getView(R.id.radio_1lin);
            LinearLayout radio2Lin = helper.getView(R.id.radio_2lin);

            RadioButton[] radioButtons = {(RadioButton) helper.getView(R.id.radio_1)
                    , (RadioButton) helper.getView(R.id.radio_2)
                    , (RadioButton) helper.getView(R.id.radio_3)
                    , (RadioButton) helper.getView(R.id.radio_4)
                    , (RadioButton) helper.getView(R.id.radio_5)
                    , (RadioButton) helper.getView(R.id.radio_6)};
            TextView radio1TextView = helper.getView(R.id.radio_1tv);
            TextView radio2TextView = helper.getView(R.id.radio_2tv);
            TextView radio3TextView = helper.getView(R.id.radio_3tv);
            TextView radio4TextView = helper.getView(R.id.radio_4tv);
            TextView radio5TextView = helper.getView(R.id.radio_5tv);
            TextView radio6TextView = helper.getView(R.id.radio_6tv);

            helper.setText(R.id.title_tv, item.title);

            // Every item needs at least two values. Ids 11 and 12 also read six and three values,
            // which matches the arrays DocUtil builds.
            radio1TextView.setText(item.values[0]);
            radio2TextView.setText(item.values[1]);

            // Id 11 shows both extra lines and all six options. Id 12 shows only the first extra
            // line with its fourth button and label hidden. Any other id shows two options. Id 11
            // has to set these views visible again because ListView can reuse a row that an id-12
            // binding hid.
            if (item.id == 11) {
                radio1Lin.setVisibility(View.VISIBLE);
                radio2Lin.setVisibility(View.VISIBLE);
                radioButtons[3].setVisibility(View.VISIBLE);
                radio4TextView.setVisibility(View.VISIBLE);

                radio3TextView.setText(item.values[2]);
                radio4TextView.setText(item.values[3]);
                radio5TextView.setText(item.values[4]);
                radio6TextView.setText(item.values[5]);
            } else if (item.id == 12) {
                radio1Lin.setVisibility(View.VISIBLE);
                radio2Lin.setVisibility(View.GONE);
                radioButtons[3].setVisibility(View.GONE);
                radio4TextView.setVisibility(View.GONE);

                radio3TextView.setText(item.values[2]);
            } else {
                radio1Lin.setVisibility(View.GONE);
                radio2Lin.setVisibility(View.GONE);
            }

            // The listener is removed first so the setChecked calls below don't write into docMap
            // or selectValue, either for this item or for the item a reused row showed before.
            radioGroup.setOnCheckedChangeListener(null);
            // Each pass clears button i and then checks the stored position again. With a stored
            // 3, only radio_3 is left checked after the loop. With 0 or no entry, all six end up
            // unchecked.
            for (int i = 0; i < 6; i++) {
                radioButtons[i].setChecked(false);
                if (docMap.get(item.id) != null && docMap.get(item.id) != 0) {
                    radioButtons[docMap.get(item.id) - 1].setChecked(true);
                }

            }

            // Button ids map to 1-based positions, so radio_1 stores 1. radio_7 stores 0 and sets
            // selectValue to an empty string, which shows as no selection when the row is bound
            // again.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                    switch (radioButtonId) {
                        case R.id.radio_1:
                            docMap.put(item.id, 1);
                            item.selectValue = item.values[0];
                            break;
                        case R.id.radio_2:
                            docMap.put(item.id, 2);
                            item.selectValue = item.values[1];
                            break;
                        case R.id.radio_3:
                            docMap.put(item.id, 3);
                            item.selectValue = item.values[2];
                            break;
                        case R.id.radio_4:
                            docMap.put(item.id, 4);
                            item.selectValue = item.values[3];
                            break;
                        case R.id.radio_5:
                            docMap.put(item.id, 5);
                            item.selectValue = item.values[4];
                            break;
                        case R.id.radio_6:
                            docMap.put(item.id, 6);
                            item.selectValue = item.values[5];
                            break;
                        case R.id.radio_7:
                            docMap.put(item.id, 0);
                            item.selectValue = "";
                            break;
                    }
                }
            });
        }
    }
}
