/*
 * Lets the user create or edit one consume type. initDatas reads an optional Parcelable "item"
 * from the arguments. It prefills the title field from it and picks the add or edit toolbar title.
 * The OK menu action calls setData, which checks the title and sends a BasicSettingReq through
 * mDataBusiness.saveConsumeType. The reply reaches handleMsg under SAVE_CONSUME_TYPE, which shows
 * a toast and finishes the host activity. The item field decides add versus edit in every step:
 * null means a new entry, and non-null means an update that carries its id.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;

public class AddConsumeTypeFragment extends BaseFragment {

    /**
     * Message.what tag that links the save request sent in setData to its reply in handleMsg.
     */
    private final int SAVE_CONSUME_TYPE = 1;

    Toolbar toolbar;
    EditText con_et;
    EditText add_remarkEt;

    /**
     * The entry being edited, or null for a new one; only initDatas assigns it.
     */
    private BasicTypeResult.ListBean item;


    @Override
    public void initViews() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment, so the OK action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the title is prefilled; the remark field stays empty even when editing.
            item = bundle.getParcelable("item");
            if (item!=null){
                con_et.setText(item.getTitle());
            }

        }

        if (item == null) {
            initToolBar(toolbar, true, "添加消耗类型");
        }else {
            initToolBar(toolbar,true,"修改消耗类型");
        }

        // Runs after prefilling, so the cursor lands after the existing title.
        showSoftInputFromWindow(con_et);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SAVE_CONSUME_TYPE:
                // Uses the same null test as initDatas, so the toast matches the add or edit
                // wording of the toolbar.
                if (item==null){
                    showToast("添加成功");
                }else {
                    showToast("修改成功");
                }
                // Closing the host activity returns to the list screen that opened it, which
                // reloads in its onResume.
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

    public void setData(){
        // Both inputs are trimmed, so a title of only spaces counts as empty.
        String con_str=con_et.getText().toString().trim();
        String consume_str=add_remarkEt.getText().toString().trim();
        // Only the title is required; an empty remark is sent as is.
        if (StringUtils.isNull(con_str)){
            showToast("消耗类型不能为空");
            return;
        }
        BasicSettingReq req = new BasicSettingReq();
        // The id is set only when editing, so a new entry goes out with no id.
        if (item!=null){
            req.id=item.getId();
        }
        req.title=con_str;
        req.remark=consume_str;
        // Asynchronous; the result comes back through mHandler into handleMsg with what equal to
        // SAVE_CONSUME_TYPE.
        mDataBusiness.saveConsumeType(mHandler,SAVE_CONSUME_TYPE,req);
    }


    /**
     * Makes the field focusable, focuses it, puts the cursor at the end (for the text "abc" the
     * selection becomes 3), then asks the input method service to show the keyboard.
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
