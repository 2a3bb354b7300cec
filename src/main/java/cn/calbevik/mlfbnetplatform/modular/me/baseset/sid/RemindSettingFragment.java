/*
 * Shows three reminder settings as SuperTextView rows whose right text names the current choice,
 * and lets the user pick a new choice from an action sheet. initDialogData builds one option list
 * per setting from string arrays, and getDialogSelect maps a server id back to its title. onResume
 * loads the current values into remindDataResult via getRemind. Tapping a row opens the sheet for
 * that setting; picking an entry sends the setting's type and the option id through setRemind, and
 * the values are then loaded again. The toolbar and rows are filled and their clicks routed to
 * onClick by RemindSettingFragment_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.sid;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.DialogAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.bean.DialogBean;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.RemindSettingResult;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile: 提醒设置
 */
public class RemindSettingFragment extends BaseFragment {

    Toolbar toolbar;

    SuperTextView confirm_order_stv;

    SuperTextView activation_order_stv;
    SuperTextView visit_stv;
    /**
     * Each DialogBean pairs the id exchanged with the server with the title shown in the sheet and
     * on the row.
     */
    private List<DialogBean> confirm_order_list;
    private List<DialogBean> visit_list;
    private List<DialogBean> activation_order_list;
    /**
     * Latest loaded settings; null until a REMIND_TYPE reply carries data, and while null onClick
     * reloads instead of opening a dialog.
     */
    private RemindSettingResult.DataBean remindDataResult;
    /**
     * Message code for the settings load, whose msg.obj is a RemindSettingResult.
     */
    private final int REMIND_TYPE = 1;
    /**
     * Message code for the save reply.
     */
    private final int SET_REMIND = 2;

    @Override
    public void initViews() {
        initToolBar(toolbar, true, "提醒设置");
        initDialogData();
    }

    @Override
    public void handleMsg(android.os.Message msg) {
        switch (msg.what) {
            case REMIND_TYPE:
                RemindSettingResult remindSettingResult = (RemindSettingResult) msg.obj;
                // If the reply has no data, the row texts keep their old values but
                // remindDataResult becomes null, so the next tap reloads instead of opening a
                // sheet.
                remindDataResult = remindSettingResult.getData();
                if (remindDataResult != null) {
                    confirm_order_stv.setRightString(getDialogSelect(confirm_order_list, remindDataResult.getAppoint_remind()));
                    visit_stv.setRightString(getDialogSelect(visit_list, remindDataResult.getConsume_return_visit()));
                    activation_order_stv.setRightString(getDialogSelect(activation_order_list, remindDataResult.getDistance_save()));
                }
                break;
            case SET_REMIND:
                // The toast is shown without reading msg.obj; the reload then makes each row show
                // the value the server holds.
                showToast("设置成功");
                refreshData();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * type is the code onClick passes for the tapped row ("1" confirm_order_stv, "2" visit_stv,
     * "3" activation_order_stv), and value is the chosen DialogBean id.
     */
    public void setData(String type, final String value) {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        basicSettingReq.type = type;
        basicSettingReq.value = value;
        mDataBusiness.setRemind(mHandler, SET_REMIND, basicSettingReq);
    }

    public void refreshData() {
        mDataBusiness.getRemind(mHandler, REMIND_TYPE, new BaseRequest());
    }


    /**
     * For an array of three titles, ids run "1", "2", "3" in array order and ("0", "不提醒") is
     * appended last, so "no reminder" sits at the bottom of the sheet. Server values must follow
     * this numbering for getDialogSelect to find them.
     */
    private void initDialogData() {
        String[] confirm_order_title_list = getResources().getStringArray(R.array.confirm_order_list);
        String[] visit_title_list = getResources().getStringArray(R.array.visit_list);
        String[] activation_order_title_list = getResources().getStringArray(R.array.activation_order_list);
        confirm_order_list = new ArrayList<>();
        for (int i = 0; i < confirm_order_title_list.length; i++) {
            confirm_order_list.add(new DialogBean("" + (i + 1), confirm_order_title_list[i]));
        }
        confirm_order_list.add(new DialogBean("0", "不提醒"));

        visit_list = new ArrayList<>();
        for (int i = 0; i < visit_title_list.length; i++) {
            visit_list.add(new DialogBean("" + (i + 1), visit_title_list[i]));
        }
        visit_list.add(new DialogBean("0", "不提醒"));

        activation_order_list = new ArrayList<>();
        for (int i = 0; i < activation_order_title_list.length; i++) {
            activation_order_list.add(new DialogBean("" + (i + 1), activation_order_title_list[i]));
        }
        activation_order_list.add(new DialogBean("0", "不提醒"));
    }


    @Override
    public void onClick(View v) {
        // Without loaded data there is no current choice to show in the sheet title, so the tap
        // only requests the data again.
        if (remindDataResult == null) {
            showToast("正在请求数据...");
            refreshData();
            return;
        }
        switch (v.getId()) {
            case R.id.confirm_order_stv:
                ActionSheetDialogNoTitle("1", confirm_order_list, remindDataResult.getAppoint_remind());
                break;
            case R.id.visit_stv:
                ActionSheetDialogNoTitle("2", visit_list, remindDataResult.getConsume_return_visit());
                break;
            case R.id.activation_order_stv:
                ActionSheetDialogNoTitle("3", activation_order_list, remindDataResult.getDistance_save());
                break;
        }
    }

    /**
     * The title names the current choice, e.g. id "0" gives "当前选中的是“不提醒”". position indexes data,
     * the list the DialogAdapter was built from, so the tapped row's id is what setData sends.
     */
    private void ActionSheetDialogNoTitle(final String type, final List<DialogBean> data, String id) {
        String str = "当前选中的是“" + getDialogSelect(data, id) + "”";
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, new DialogAdapter(mContext, data), null);
        dialog.title(str).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                String title = data.get(position).getId();
                setData(type, title);
                dialog.dismiss();
            }
        });
    }

    /**
     * Linear search by id; returns "" when id is null or matches no entry, so the row's right text
     * goes blank.
     */
    public String getDialogSelect(List<DialogBean> list, String id) {
        if (id != null) {
            for (DialogBean dialogBean : list) {
                if (dialogBean.getId().equals(id)) {
                    return dialogBean.getValue();
                }
            }
        }
        return "";
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.view_remind_setting;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
