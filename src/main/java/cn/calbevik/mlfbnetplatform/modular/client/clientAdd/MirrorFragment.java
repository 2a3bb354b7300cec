/*
 * Shows a list of Edit name/value rows, one per entry in R.array.mirror_type, with values taken
 * from the underscore-separated "mData" argument. The rows are given to MirrorAdapter on
 * lv_news_list, with refresh turned off and the empty view hidden. The OK menu item joins the row
 * values back with underscores, writing "0" for empty ones, posts the string on mRxBus and
 * finishes the hosting ListActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.MirrorAdapter;
import cn.calbevik.mlfbnetplatform.base.ListActivity;
import cn.calbevik.mlfbnetplatform.base.ListFragment;
import cn.calbevik.mlfbnetplatform.bean.Edit;

import java.util.ArrayList;

public class MirrorFragment extends ListFragment {
    private ArrayList<Edit> loadMirror;


    @Override
    protected void initViews() {
        super.initViews();
        setHasOptionsMenu(true);
        // The rows come only from resources and arguments, so pull-to-refresh is off and the empty
        // layout hidden.
        swipe_refresh.setEnabled(false);
        empty_layout.hide();

    }

    @Override
    protected void updateViews(boolean isFromCache) {

    }

    @Override
    protected void initDatas() {

        loadMirrorData();
        // initViews runs before this in the ListFragment flow, which sets up lv_news_list.
        MirrorAdapter mirrorAdapter = new MirrorAdapter(lv_news_list, loadMirror);
        lv_news_list.setAdapter(mirrorAdapter);

    }

    /**
     * Rebuilds loadMirror on every call, so the OK handler always reads the latest list.
     * getArguments must be non-null here.
     */
    public ArrayList<Edit> loadMirrorData() {
        loadMirror = new ArrayList<Edit>();
        String[] mirror_type = getResources().getStringArray(R.array.mirror_type);

        for (String str_mirror_type : mirror_type) {
            Edit edit = new Edit();
            edit.setName(str_mirror_type);
            edit.setValue("");
            loadMirror.add(edit);
        }

        Bundle bundle = getArguments();

        String mData = bundle.getString("mData");

        if (!StringUtils.isNull(mData)) {
            // Value i goes to row i, so mData needs at least one part per row; String.split also
            // drops trailing empty parts. For example, three rows and "1_2_3" give values 1, 2 and
            // 3.
            String[] split = mData.split("_");
            for (int i = 0; i < loadMirror.size(); i++) {
                loadMirror.get(i).setValue(split[i]);
            }
        }

        return loadMirror;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_client_ok, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_ok:
                StringBuilder sb = new StringBuilder();
                for (Edit edit : loadMirror) {
                    String value = edit.getValue();

                    if (StringUtils.isNull(value)) {
                        value = "0";
                    }

                    sb.append(value + "_");
                }

                // Drops the final underscore: values "1", "" and "3" build "1_0_3_" and are posted
                // as "1_0_3".
                mRxBus.post(sb.toString().substring(0, sb.length() - 1));
                ((ListActivity) mContext).finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
