/*
 * Shows the shop's staff list with a local search box, and lets boss users approve pending staff,
 * edit a colleague's roles, and switch into multi-select modes to delete, assign or unbind
 * colleagues. Each network call goes through mDataBusiness with the shared handler and a
 * what-code, and handleMsg routes the reply by that code. A STAFF_LIST reply rebuilds the list and
 * adapter, while other replies show a toast and then reload or return to normal mode. The model
 * field drives which menu items show, whether rows show a check icon, and what row clicks and the
 * confirm item do.
 */
package cn.calbevik.mlfbnetplatform.modular.me.colleague;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

import rx.functions.Action1;

/**
 * 类描述：同事
 */
public class ColleagueActivity extends ListViewActivity implements
        TextWatcher, IRxBusPresenter {
    /**
     * What-codes passed with each request; handleMsg switches on them, so each code must stay
     * unique and match its case there.
     */
    private final int STAFF_LIST = 1 ;
    /**
     * 编辑员工身份
     */
    private final int EDIT_STAFF_CUSTOMER = 2;
    /**
     * 绑定／解绑客服
     */
    private final int RELBIND = 3;
    /**
     * 审核员工
     */
    private final int AGREE_STAFF = 4;
    private final int DEL_STAFF = 5;

    /**
     * Full list from the latest STAFF_LIST reply; search filters copies of it and never changes
     * it.
     */
    private List<Staff> staffList;
    private MyAdapter mAdapter;
    private View headrView;
    /**
     * The list the adapter currently shows. Search replaces it with a filtered copy, and the
     * confirm item reads checked flags only from it.
     */
    private List<Staff> temp;
    /**
     * Current screen mode; NORMAL is browsing, and the other three are multi-select modes that end
     * with the confirm item.
     */
    private Model model = Model.NORMAL;

    enum Model {
        NORMAL, DEL, BINDING, UNBINDING
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "同事");
        // Search header; it stays visible in NORMAL and DEL and is hidden in BINDING and
        // UNBINDING.
        headrView = View.inflate(mContext, R.layout.scan_edittext, null);
        CustomEditText client_search = headrView.findViewById(R.id.client_search);
        client_search.setHint("输入姓名或手机号查询");
        client_search.addTextChangedListener(this);
        frame.addView(headrView);
    }

    @Override
    public void getData() {
        // Type "0" loads the normal list; the binding and unbinding modes request types "3" and
        // "4".
        requestData("0");

        registerRxBus(MeEvent.class, new Action1<MeEvent>() {
            @Override
            public void call(MeEvent meEvent) {
                // A bind finished on another screen returns to normal mode, which also reloads the
                // list.
                if (meEvent.checkStatus==MeEvent.COLLEAGUE_BIND){
                    setNormalModel();
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case STAFF_LIST:
                StaffResult staffResult = (StaffResult) msg.obj;
                // Each reply replaces staffList and builds temp as a separate list, so filtering
                // later removes from temp without touching staffList. The adapter and click
                // listener are rebuilt on every reply.
                staffList = staffResult.getData().getList();
                temp = new ArrayList<Staff>(staffList);
                mAdapter = new MyAdapter(lv_news_list, temp);
                lv_news_list.setAdapter(mAdapter);
                lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Row clicks do nothing for non-boss users.
                        if (!AppUtil.isBoss()) return;
                        Staff item = mAdapter.getItem(position);
                        if (model == Model.NORMAL) {
                            // The adapter labels any state other than "1" as pending review, so
                            // those rows open the approval dialog, which only normal-boss users
                            // may use.
                            if (item.getState().equals("1")) {
                                showCheckBoxDialog(item);
                            } else {
                                if (AppUtil.isNormalBoss()) {
                                    showDialogExamine(item);
                                } else {
                                    showToast("只有管理员才能审核");
                                }
                            }
                        } else {
                            // In a selection mode a click only toggles the checked flag and
                            // redraws; nothing is sent until the confirm item.
                            item.setChecked(!item.isChecked());
                            if (mAdapter != null) {
                                mAdapter.refresh(temp);
                            }
                        }
                    }
                });
                break;
            case EDIT_STAFF_CUSTOMER:
                showToast("设置身份成功");
                // Reloading refreshes the identity labels with the new roles.
                requestData("0");
                break;
            case RELBIND:
                showToast("解绑成功");
                // setNormalModel resets mode, title and menu and reloads the list.
                setNormalModel();
                break;
            case AGREE_STAFF:
                showToast("审核通过");
                setNormalModel();
                break;
            case DEL_STAFF:
                showToast("删除成功");
                setNormalModel();
                break;
            default:
                break;
        }
    }

    public void requestData(String type) {
        StaffListReq req = new StaffListReq();
        // The keyword is always empty; searching happens locally in onTextChanged.
        req.keyword = "";
        req.type = type;
        mDataBusiness.clientStaffList(handler, STAFF_LIST, req);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is filtered before the first list arrives. Each keystroke rebuilds temp from the
        // full list and drops staff whose name and phone both lack the text; for example "138"
        // keeps a staff member with phone 13800001111 even if the name does not match. Checked
        // flags live on the shared Staff objects, so filtering keeps selections.
        if (staffList != null && !staffList.isEmpty()) {
            temp = new ArrayList<Staff>(staffList);
            for (Iterator<Staff> iterator = temp.iterator(); iterator.hasNext(); ) {
                Staff next = iterator.next();
                if (!next.getRealname().contains(s)
                        && !next.getTel().contains(s)) {
                    iterator.remove();
                }
            }
            if (mAdapter != null) {
                mAdapter.refresh(temp);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for users who pass both boss checks.
        if (AppUtil.isBoss() && AppUtil.isNormalBoss()) {
            getMenuInflater().inflate(R.menu.menu_colleague, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the menu was not inflated, findItem finds no items and setVisible throws; the catch
        // then falls back to the default handling.
        try {

            // NORMAL shows the four action items and hides confirm; every selection mode shows
            // only confirm.
            switch (model) {
                case NORMAL:
                    menu.findItem(R.id.item_add).setVisible(true);
                    menu.findItem(R.id.item_del).setVisible(true);
                    menu.findItem(R.id.item_allocation).setVisible(true);
                    menu.findItem(R.id.item_remove).setVisible(true);
                    menu.findItem(R.id.item_ok).setVisible(false);
                    break;
                case DEL:
                    menu.findItem(R.id.item_add).setVisible(false);
                    menu.findItem(R.id.item_del).setVisible(false);
                    menu.findItem(R.id.item_allocation).setVisible(false);
                    menu.findItem(R.id.item_remove).setVisible(false);
                    menu.findItem(R.id.item_ok).setVisible(true);
                    break;
                case BINDING:
                    menu.findItem(R.id.item_add).setVisible(false);
                    menu.findItem(R.id.item_del).setVisible(false);
                    menu.findItem(R.id.item_allocation).setVisible(false);
                    menu.findItem(R.id.item_remove).setVisible(false);
                    menu.findItem(R.id.item_ok).setVisible(true);
                    break;
                case UNBINDING:
                    menu.findItem(R.id.item_add).setVisible(false);
                    menu.findItem(R.id.item_del).setVisible(false);
                    menu.findItem(R.id.item_allocation).setVisible(false);
                    menu.findItem(R.id.item_remove).setVisible(false);
                    menu.findItem(R.id.item_ok).setVisible(true);
                    break;
            }
        } catch (Exception e) {
            return super.onPrepareOptionsMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_add:
                gotoActivity(AddColleagueActivity.class);
                break;
            case R.id.item_del:
                seDelModel();
                break;
            case R.id.item_allocation:
                seBindingModel();
                break;
            case R.id.item_remove:
                seUnBindingModel();
                break;
            case R.id.item_ok:
                // Checked uids from the visible list are joined with commas; checked staff hidden
                // by the search filter are left out. For example uids 12 and 15 give "12,15," and
                // the trailing comma is removed below to give "12,15".
                StringBuilder sb = new StringBuilder();
                for (Staff s : temp) {
                    if (s.isChecked()) {
                        sb.append(s.getUid());
                        sb.append(",");
                    }
                }
                // Nothing checked: a toast is shown and the current mode is kept.
                if (StringUtils.isNull(sb.toString())) {
                    showToast("未选择内容");
                    return super.onOptionsItemSelected(item);
                }
                sb.deleteCharAt(sb.length() - 1);
                StaffListReq req = new StaffListReq();
                // DEL sends the ids as tid. BINDING hands them to SelectBindActivity under the key
                // "date" and stays in BINDING until a COLLEAGUE_BIND event arrives. UNBINDING
                // sends them as tids with type "2".
                if (model == Model.DEL) {
                    req.tid = sb.toString();
                    mDataBusiness.delStaff(handler, DEL_STAFF, req);
                } else if (model == Model.BINDING) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date", sb.toString());
                    gotoActivity(SelectBindActivity.class, bundle);
                } else if (model == Model.UNBINDING) {
                    req.tids = sb.toString();
                    req.type = "2";
                    mDataBusiness.setRelbind(handler, RELBIND, req);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 按键点击事件
     */
    @Override
    public void onBackPressed() {
        // In a selection mode, back leaves the mode instead of closing the screen.
        if (model != Model.NORMAL) {
            setNormalModel();
        } else {
            finish();
        }

    }


    public void setNormalModel() {
        model = Model.NORMAL;
        headrView.setVisibility(View.VISIBLE);
        initToolBar(tool_bar, true, "同事");
        invalidateOptionsMenu();
        requestData("0");
    }


    /**
     * Delete mode keeps the current list without reloading and clears every checked flag; temp
     * shares these objects, so the refresh shows no rows checked.
     */
    public void seDelModel() {
        model = Model.DEL;
        headrView.setVisibility(View.VISIBLE);
        initToolBar(tool_bar, true, "删除同事");
        invalidateOptionsMenu();
        if (staffList != null) {
            for (Staff s : staffList) {
                s.setChecked(false);
            }
        }
        if (mAdapter != null) {
            mAdapter.refresh(temp);
        }
    }

    /**
     * Assign mode hides search and loads the type "3" list, whose reply replaces staffList, temp
     * and the adapter.
     */
    public void seBindingModel() {
        model = Model.BINDING;
        headrView.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "分配同事");
        invalidateOptionsMenu();
        requestData("3");
    }

    /**
     * Unbind mode hides search and loads the type "4" list, replacing the shown data the same way.
     */
    public void seUnBindingModel() {
        model = Model.UNBINDING;
        headrView.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "解绑同事");
        invalidateOptionsMenu();
        requestData("4");
    }

    /**
     * Binds one staff row. It reads the activity's model field, so a refresh after a mode change
     * redraws the check icons.
     */
    public class MyAdapter extends KJAdapter<Staff> {

        public MyAdapter(AbsListView mAdapterView, List<Staff> mDatas) {
            super(mAdapterView, mDatas, R.layout.item_list_colleague);
        }

        @Override
        public void convert(AdapterHolder holder, final Staff item,
                            boolean isSelected, int position) {
            holder.setText(R.id.realname_tv, item.getRealname());
            holder.setText(R.id.tel_tv, item.getTel());

            ImageView right_back_iv = holder.<ImageView>getView(R.id.right_back_iv);
            ImageView contact_checkedIv = holder.getView(R.id.contact_checkedIv);
            ImageView leader_name_iv = holder.getView(R.id.leader_name_iv);
            TextView leader_name_tv = holder.getView(R.id.leader_name_tv);

            // The check icon shows only in selection modes, and its image follows the row's
            // checked flag.
            if (model == Model.NORMAL) {
                contact_checkedIv.setVisibility(View.GONE);
            } else {
                contact_checkedIv.setVisibility(View.VISIBLE);
            }

            if (item.isChecked()) {
                contact_checkedIv.setImageResource(R.drawable.ic_client_press);
            } else {
                contact_checkedIv.setImageResource(R.drawable.ic_client_defult);
            }

            // Non-boss users get no arrow, since their row clicks are ignored.
            if (!AppUtil.isBoss()) {
                right_back_iv.setVisibility(View.GONE);
            }

            // Rows with approved state "1" list their roles: each role flag equal to "1" appends a
            // label with a slash, and the last character is cut off. For example an admin who is
            // also a beautician gets "管理员/ 美容师/" shown as "管理员/ 美容师". The else branch shows "待分配".
            // Other states show "待审核".
            if (StringUtils.isNotNull(item.getState())) {
                if (item.getState().equals("1")) {
                    String identity = "";
                    if (item.getIs_boss().equals("1")) {
                        // Among users flagged as boss, the one isInitBoss recognises by uid is
                        // labeled shop owner and the rest are labeled admin.
                        if (AppUtil.isInitBoss(item.getUid())) {
                            identity += "店老板/";
                        } else {
                            identity += "管理员/";
                        }
                    }
                    if (item.getIs_blauer().equals("1")) identity += " 院长/";

                    if (item.getIs_beautician().equals("1")) identity += " 美容师/";

                    if (item.getIs_receptionist().equals("1")) identity += " 前台/";

                    if (StringUtils.isNotNull(identity)) {
                        holder.setText(R.id.identity_tv, identity.substring(0, identity.length() - 1));
                    } else {
                        holder.setText(R.id.identity_tv, "待分配");
                    }
                }else {
                    holder.setText(R.id.identity_tv, "待审核");
                }
            }
            // Both branches set the leader views, so a recycled row never keeps another staff
            // member's leader.
            if (!StringUtils.isNull(item.getLeader_name())) {
                leader_name_iv.setVisibility(View.VISIBLE);
                leader_name_tv.setText(item.getLeader_name());
            } else {
                leader_name_iv.setVisibility(View.GONE);
                leader_name_tv.setText("");
            }

            CircleImageView image = holder.getView(R.id.contact_head);
            // Loads the avatar, with userpic as the default image.
            ImageLoader.loadFitCenter(mCxt, item.getImage(), image,
                    R.drawable.userpic);
            // The phone icon dials this row's number, which the click listener captures as item.
            holder.getView(R.id.client_telIv).setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.goToPhone(mContext, item.getTel());
                }
            }));
        }

        /**
         * Left empty; all row binding is done in the four-argument overload.
         */
        @Override
        public void convert(AdapterHolder holder, Staff item, boolean isSelected) {
        }
    }

    /**
     * Role dialog, created once and reused. Its views are looked up and its listeners set again on
     * every show, so they capture the current staff member.
     */
    private Dialog dialog;

    /**
     * Approval confirm: the first button only closes the dialog, and the second sends agreeStaff
     * for this uid. The AGREE_STAFF reply returns the screen to normal mode.
     */
    private void showDialogExamine(final Staff item) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否通过审核?").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                StaffListReq req = new StaffListReq();
                req.target_uid = item.getUid();
                mDataBusiness.agreeStaff(handler, AGREE_STAFF, req);
                dialog.dismiss();
            }
        });

    }

    private void showCheckBoxDialog(final Staff item) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.MyDialog);
            dialog.setContentView(R.layout.dialog_select_identity);
        }

        final CheckBox checkbox_boss = dialog
                .findViewById(R.id.checkbox_boss);
        final CheckBox checkbox_reception = dialog
                .findViewById(R.id.checkbox_reception);
        final CheckBox checkbox_blauer = dialog
                .findViewById(R.id.checkbox_blauer);
        final CheckBox checkbox_staff = dialog
                .findViewById(R.id.checkbox_staff);
        LinearLayout lin_boss = dialog
                .findViewById(R.id.lin_boss);
        LinearLayout lin_blauer = dialog
                .findViewById(R.id.lin_blauer);
        LinearLayout lin_reception = dialog
                .findViewById(R.id.lin_reception);
        LinearLayout lin_staff = dialog
                .findViewById(R.id.lin_staff);
        TextView input_ifdo_cancel = dialog
                .findViewById(R.id.input_ifdo_cancel);
        TextView input_ifdo_confirm = dialog
                .findViewById(R.id.input_ifdo_confirm);

        // Only the initial boss sees the boss and reception rows; the blauer row needs both boss
        // checks; the staff row's visibility is not changed here.
        if (AppUtil.isInitBoss()) {
            lin_boss.setVisibility(View.VISIBLE);
            lin_reception.setVisibility(View.VISIBLE);

        }else {
            lin_boss.setVisibility(View.GONE);
            lin_reception.setVisibility(View.GONE);
        }

        if (AppUtil.isBoss() && AppUtil.isNormalBoss()) {
            lin_blauer.setVisibility(View.VISIBLE);
        }else {
            lin_blauer.setVisibility(View.GONE);
        }

        // The checkboxes start from the staff member's current flags.
        if (item.getIs_boss().equals("1")) {
            checkbox_boss.setChecked(true);
        } else {
            checkbox_boss.setChecked(false);
        }
        if (item.getIs_blauer().equals("1")) {
            checkbox_blauer.setChecked(true);
        } else {
            checkbox_blauer.setChecked(false);
        }
        if (item.getIs_beautician().equals("1")) {
            checkbox_staff.setChecked(true);
        } else {
            checkbox_staff.setChecked(false);
        }
        if (item.getIs_receptionist().equals("1")) {
            checkbox_reception.setChecked(true);
        } else {
            checkbox_reception.setChecked(false);
        }

        // Tapping anywhere on a row toggles its checkbox.
        lin_boss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_boss.setChecked(!checkbox_boss.isChecked());
            }
        });
        lin_blauer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_blauer.setChecked(!checkbox_blauer.isChecked());
            }
        });
        lin_reception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_reception.setChecked(!checkbox_reception.isChecked());
            }
        });
        lin_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_staff.setChecked(!checkbox_staff.isChecked());
            }
        });


        input_ifdo_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        input_ifdo_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StaffListReq req = new StaffListReq();
                // Only flags that differ from the current values are set on the request; the rest
                // stay unset. For example if is_boss is "1" and its box is unchecked, is_boss
                // becomes "0", while an unchanged beautician box leaves is_beautician unset. The
                // request is sent even when nothing changed.
                if (item.getIs_boss().equals("1") != checkbox_boss.isChecked()) {
                    if (checkbox_boss.isChecked()) {
                        req.is_boss = "1";
                    } else {
                        req.is_boss = "0";
                    }
                }

                if (item.getIs_receptionist().equals("1") != checkbox_reception.isChecked()) {
                    if (checkbox_reception.isChecked()) {
                        req.is_receptionist = "1";
                    } else {
                        req.is_receptionist = "0";
                    }
                }

                if (item.getIs_beautician().equals("1") != checkbox_staff.isChecked()) {
                    if (checkbox_staff.isChecked()) {
                        req.is_beautician = "1";
                    } else {
                        req.is_beautician = "0";
                    }
                }
                if (item.getIs_blauer().equals("1") != checkbox_blauer.isChecked()) {
                    if (checkbox_blauer.isChecked()) {
                        req.is_blauer = "1";
                    } else {
                        req.is_blauer = "0";
                    }
                }

                req.target_uid = item.getUid();
                // The EDIT_STAFF_CUSTOMER reply reloads the list so the new roles show.
                mDataBusiness.editStaffRole(handler, EDIT_STAFF_CUSTOMER, req);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
