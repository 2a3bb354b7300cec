/*
 * Lets the user add a project category or rename an existing one in one text field, saving it
 * through mDataBusiness.setBasicSetting with type "1". initDatas takes an optional "item" from the
 * fragment arguments; with it the field is prefilled and its id and state go into the request, and
 * without it a new entry is created. The ok menu item runs setData, and handleMsg shows an add or
 * edit toast based on item and closes the host activity once the SET_BASIC_SETTING message
 * arrives.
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

public class AddProjectTypeFragment extends BaseFragment {

    Toolbar toolbar;

    TextView con_tv;
    EditText con_et;
    EditText add_remarkEt;
    View remark_view;

    /**
     * Code that ties the request from setData to its branch in handleMsg.
     */
    private final int SET_BASIC_SETTING = 1;
    /**
     * Set only from the "item" argument; null means a new entry is being added.
     */
    private BaicSettingListResult.DataBean.ListBean item;

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_add_consume_type;
    }

    @Override
    public void initViews() {
        // Required for onCreateOptionsMenu to run in a fragment; the ok item there is the shown
        // route to setData.
        setHasOptionsMenu(true);
        con_tv.setText("项目类别");
        con_et.setHint("请填写项目类别");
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
        // The toolbar title follows item, so this must run after the bundle is read.
        if (item == null)
            initToolBar(toolbar, true, "添加项目大类");
        else
            initToolBar(toolbar, true, "修改项目大类");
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
                // getActivity() is the host; finishing it closes the whole screen.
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
        String content = con_et.getText().toString().trim();
        // Input that is blank after trimming is rejected with a toast, and nothing is sent.
        if (StringUtils.isNull(content)) {
            showToast("项目大类不能为空");
            return;
        }
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        if (item != null) {
            // Editing reuses the entry's id as a string, e.g. 8 becomes "8", and carries its state
            // over unchanged.
            basicSettingReq.id = item.getId() + "";
            basicSettingReq.state = item.getState();
        }
        basicSettingReq.type = "1";
        basicSettingReq.title = content;
        mDataBusiness.setBasicSetting(mHandler, SET_BASIC_SETTING, basicSettingReq);
    }

    /**
     * 软件盘弹起--软件盘自动弹出
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Gives the field focus, puts the cursor at the end, then asks for the soft keyboard; flag
        // 0 requests it with no extra options.
        editText.requestFocus();
        editText.setSelection(editText.length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
