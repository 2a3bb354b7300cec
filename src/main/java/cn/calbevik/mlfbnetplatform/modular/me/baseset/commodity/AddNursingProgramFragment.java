/*
 * Shows one text field for adding or editing a nursing program category and saves it through
 * mDataBusiness.setBasicSetting. initViews relabels the shared layout and hides the remark area.
 * initDatas then reads an optional "item" argument: when it is present the title is prefilled and
 * its id and state go into the request. The ok menu item runs setData, and handleMsg picks the add
 * or edit toast by whether item is set before finishing the host activity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;

public class AddNursingProgramFragment extends BaseFragment {

    /**
     * These views are package-private because AddNursingProgramFragment_ViewBinding assigns them
     * directly; they are null again after unbind.
     */
    Toolbar toolbar;

    TextView con_tv;
    EditText con_et;
    EditText add_remarkEt;
    View remark_view;

    /**
     * Message code passed with the save request and matched again in handleMsg.
     */
    private final int SET_BASIC_SETTING = 1;
    /**
     * Null in add mode; in edit mode it comes from the "item" argument and decides the toolbar
     * title, the toast text and whether id and state are sent.
     */
    private BaicSettingListResult.DataBean.ListBean item;

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_add_consume_type;
    }

    @Override
    public void initViews() {
        // Without this the fragment's onCreateOptionsMenu is not called, so the ok item that
        // triggers setData would not appear.
        setHasOptionsMenu(true);
        con_tv.setText("护理方案类别");
        con_et.setHint("请填写护理方案类别");
        remark_view.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            item = bundle.getParcelable("item");
            if (item != null)
                con_et.setText(item.getTitle());
        }
        // Checked after the bundle block, so a missing bundle and a bundle without "item" both end
        // in add mode.
        if (item == null)
            initToolBar(toolbar, true, "添加护理方案类别");
        else
            initToolBar(toolbar, true, "修改护理方案类别");
        // Runs after the title is prefilled so the cursor lands at the end of the existing text.
        showSoftInputFromWindow(con_et);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {

            case SET_BASIC_SETTING:
                if (item == null)
                    showToast("添加成功");
                else
                    showToast("修改成功");
                // Finishes the whole host activity, not just this fragment.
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

    public void setData() {
        // Example: "  Massage " is trimmed to "Massage" before the check and is sent as the title.
        String content = con_et.getText().toString().trim();
        if (StringUtils.isNull(content)) {
            showToast("护理方案类别不能为空");
            return;
        }
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        if (item != null) {
            // Concatenation turns the id into a string, e.g. 15 becomes "15"; the state is copied
            // from the edited entry, so editing keeps it unchanged.
            basicSettingReq.id = item.getId() + "";
            basicSettingReq.state = item.getState();
        }
        // Fixed type value for this screen; the sibling screens here send "2" and "1".
        basicSettingReq.type = "4";
        basicSettingReq.title = content;
        mDataBusiness.setBasicSetting(mHandler, SET_BASIC_SETTING, basicSettingReq);
    }

    /**
     * 软件盘弹起--软件盘自动弹出
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Focusable in touch mode lets requestFocus succeed on a touch device; setSelection at
        // length puts the cursor after the last character, e.g. position 7 for a seven-character
        // title.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
