/*
 * Lets the user create or edit one new-customer-source entry, reusing the consume-type form
 * layout. initViews relabels the title field and hides the remark row. initDatas loads an optional
 * "item" argument to prefill the title and choose the add or edit toolbar title. The OK menu
 * action calls setData, which checks the title and sends a BasicSettingReq with type "3" through
 * mDataBusiness.setBasicSetting. handleMsg receives the reply under SET_BASIC_SETTING, shows a
 * toast and finishes the host activity; the item field decides add versus edit in each step.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;

public class AddNewCustomerTypeFragment extends BaseFragment {

    /**
     * Message.what tag that links the request sent in setData to its reply in handleMsg.
     */
    private final int SET_BASIC_SETTING = 1;
    Toolbar toolbar;
    TextView con_tv;
    EditText con_et;
    EditText add_remarkEt;
    View remark_view;

    /**
     * The entry being edited, or null for a new one; only initDatas assigns it.
     */
    private BaicSettingListResult.DataBean.ListBean item;

    @Override
    public void initViews() {
        setHasOptionsMenu(true);
        // The shared view_add_consume_type layout is relabelled here for new-customer sources.
        con_tv.setText("新客来源");
        con_et.setHint("请填写新客来源");
        // The remark row is hidden, and setData sends no remark for this type.
        remark_view.setVisibility(View.GONE);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the title is prefilled from the passed entry.
            item = bundle.getParcelable("item");
            if (item != null) {
                con_et.setText(item.getTitle());
            }

        }

        if (item == null) {
            initToolBar(toolbar, true, "添加新客来源");
        } else {
            initToolBar(toolbar, true, "修改新客来源");
        }

        // Runs after prefilling, so the cursor lands after the existing title.
        showSoftInputFromWindow(con_et);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SET_BASIC_SETTING:
                if (item == null) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                // Closing the host activity returns to the list, which reloads in its onResume.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_add_consume_type;

    }


    //添加点击事件
    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The parameter named item hides the field here; setData still reads the field.
        if (itemId == R.id.item_ok) {
            setData();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setData() {
        String con_str = con_et.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces is rejected.
        if (StringUtils.isNull(con_str)) {
            showToast("新客来源不能为空");
            return;
        }
        BasicSettingReq req = new BasicSettingReq();
        if (item != null) {
            // getId is turned into text by adding an empty string, so 12 becomes "12".
            req.id = item.getId()+"";
        }
        // Type "3" is the category NewCustomerTypeFragment also uses when it lists and toggles
        // new-customer sources.
        req.type = "3";
        req.title = con_str;
        // Asynchronous; the reply arrives in handleMsg under SET_BASIC_SETTING.
        mDataBusiness.setBasicSetting(mHandler, SET_BASIC_SETTING, req);
    }


    /**
     * Focuses the field, moves the cursor to the end of its text, then asks the input method
     * service to show the keyboard.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //将光标移至文字末尾
        editText.setSelection(editText.length());
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

}
