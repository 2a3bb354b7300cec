/*
 * Form for adding or editing a customer type, with a title, a remark and a level. initViews reads
 * the optional "item" argument, whose presence means edit mode, and the "array" of levels already
 * used by other types. It then fills the fields and builds the level spinner without those levels.
 * setData, run by the OK menu item, checks the input and sends saveCustomerType, and the
 * SAVE_CUSTOMER_TYPE reply shows a toast and closes the activity. The views are assigned by
 * AddCustomerTypeFragment_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.customer;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述 : 编辑客户类型
 */
public class AddCustomerTypeFragment extends BaseFragment {

    //添加客户类型
    private final int SAVE_CUSTOMER_TYPE = 0x00001;

    /**
     * These view fields are not private so that the ViewBinding class can assign them.
     */
    Toolbar toolbar;

    EditText customer_et;

    EditText add_remarkEt;

    Spinner level_spinner;

    /**
     * Null means add mode. It decides the toolbar title, whether req.id is sent, and which toast
     * follows a save.
     */
    private BasicTypeResult.ListBean item;
    /**
     * Level keys that the spinner must not offer.
     */
    private ArrayList<String> selectLevelList;


    @Override
    protected int attachLayoutRes() {
        return R.layout.view_add_customer_type;
    }


    @Override
    public void initViews() {
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            item = bundle.getParcelable("item");
            selectLevelList = bundle.getStringArrayList("array");
        }

        if (item != null) {
            initToolBar(toolbar, true, "修改顾客类型");
            customer_et.setText(item.getTitle());
            add_remarkEt.setText(item.getRemark());
        } else {
            initToolBar(toolbar, true, "添加顾客类型");
        }

        initSpinner();
    }

    @Override
    protected void initDatas() {
        // Focuses the title field and opens the keyboard once the views are ready.
        showSoftInputFromWindow(customer_et);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SAVE_CUSTOMER_TYPE:
                if (item == null) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                getActivity().finish();
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_ok, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            setData();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Turns the customer_spinner string array into rows keyed "1" to n; three strings give keys
     * "1", "2" and "3". If selectLevelList is ["2"], only rows 1 and 3 are left. The rows follow
     * the map's iteration order, which ConcurrentHashMap does not guarantee to be numeric.
     */
    private void initSpinner() {
        // getResources needs the fragment to be attached, so an unattached fragment skips the
        // spinner.
        if (!isAdded()) return;
        String[] arr = getResources().getStringArray(R.array.customer_spinner);
        List<Map<String, String>> list = new ArrayList<>();

        Map<String, String> map = new ConcurrentHashMap<>();
        for (int i = 0; i < arr.length; i++) {
            // The key is the 1-based level number as text, and setData sends it as priority.
            map.put((i + 1) + "", arr[i]);
        }

        //去掉已被其他类型使用的等级
        if (selectLevelList != null) {
            for (String s : selectLevelList) {
                Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    if (s.equals(entry.getKey())) {
                        entries.remove();
                    }
                }
            }
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            Map<String, String> row = new ConcurrentHashMap<>();
            row.put("id", entry.getKey());
            row.put("name", entry.getValue());
            list.add(row);
        }


        // "id" and "name" both bind to text1. SimpleAdapter sets them in turn, so the name set
        // last is what is displayed.
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, android.R.layout.simple_spinner_item, new String[]{"id", "name"}, new int[]{android.R.id.text1, android.R.id.text1});
        level_spinner.setAdapter(adapter);

        if (item != null) {
            // In edit mode, the type's current level is preselected.
            setSpinnerItemSelectedByValue(level_spinner, item.getPriority());
        }

    }

    /**
     * Checks the value against every entry of each row, both "id" and "name", so priority "2"
     * matches the row whose id is "2". The break only leaves the inner loop, so when several rows
     * match, the last match stays selected.
     */
    public void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        SpinnerAdapter apsnAdapter = spinner.getAdapter();
        int k = apsnAdapter.getCount();
        for (int i = 0; i < k; i++) {
            Map<String, String> map = (Map<String, String>) apsnAdapter.getItem(i);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (value.equals(entry.getValue())) {
                    spinner.setSelection(i, true);
                    break;
                }
            }
        }
    }


    /**
     * Checks run in order: an empty title is rejected first, then a missing level. getSelectedItem
     * returns null when the spinner has no rows, for example when every level is taken.
     */
    public void setData() {
        String customer = customer_et.getText().toString().trim();
        String str = add_remarkEt.getText().toString().trim();
        Map<String, String> map = (Map<String, String>) level_spinner.getSelectedItem();
        if (StringUtils.isNull(customer)) {
            showToast("顾客类型不能为空");
            return;
        }
        if (map == null) {
            showToast("请选择等级");
            return;
        }

        BasicSettingReq req = new BasicSettingReq();
        // Only edit mode sends the id; in add mode that field is left unset.
        if (item != null) {
            req.id = item.getId();
        }
        req.title = customer;
        req.priority = map.get("id");
        req.remark = str;
        mDataBusiness.saveCustomerType(mHandler, SAVE_CUSTOMER_TYPE, req);
    }


    /**
     * The field is made focusable and focused before showSoftInput, which needs a focused view.
     * The cursor moves to the end of any prefilled title.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.length());
        //打开软键盘
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


}
