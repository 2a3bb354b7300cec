/*
 * Builds a list of Edit rows, one per field name, and shows them through EditAdapter. Tapping a
 * row opens a sex picker, a date picker, another screen, or a text dialog that writes back into
 * the row. Without a uid the activity creates a client. With a uid it first loads the client
 * through getPartCustomerInfo and fills the rows in handleMsg. Server replies arrive on handler as
 * messages keyed by ADD_CUSTOMER, CUSTOMER_INFO or EDIT_CUSTOMER. Saving checks name and phone and
 * builds the request from the rows; on success it posts a ClientEvent and closes.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.EditAdapter;
import cn.calbevik.mlfbnetplatform.base.ListActivity;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.bean.LoadContact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientInfoEditReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientInfoEditResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * Adds a client, typed in row by row or picked from the phone's contacts. With a "uid" extra the
 * same rows edit that client instead. Labels and mirror data come back from LabelActivity and
 * MirrorFragment on the bus, straight into the EditAdapter.
 */
public class ClientAddActivity extends BaseActivity {

    Toolbar title_toolbar;
    ListView lv_news_list;
    TextView add_contacts_tv;

    /**
     * Row names also serve as keys. findEdit looks rows up by these exact strings and onEditClick
     * switches on them, so renaming one affects both.
     */
    private static final String NAME = "姓名";
    private static final String TEL = "手机号";
    private static final String SEX = "性别";
    private static final String BIRTH = "生日";
    private static final String REMARK = "备注";
    private static final String LABEL = "标签";
    private static final String MIRROR = "魔镜数据";

    /**
     * Message codes passed to mDataBusiness and matched in handleMsg; each must stay distinct.
     */
    private final int ADD_CUSTOMER = 1; // 添加客户
    private final int CUSTOMER_INFO = 2; // 客户信息
    private final int EDIT_CUSTOMER = 3; // 编辑客户

    private ArrayList<Edit> edits;
    private EditAdapter editAdapter;
    /**
     * Null means add mode. It also decides the toolbar title, the set of rows, whether the
     * contacts link is visible, and which request type save builds.
     */
    private String uid; //编辑时的客户id

    /**
     * The add request plus the client's id, for editCustomer.
     */
    static class ClientEditReq extends ClientInfoEditReq {
        /**
         * Set only in save's edit branch, after the shared fields are filled.
         */
        public String uid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_add;
    }

    @Override
    public void initView() {
        // Read first in initView, because the title, the row set and the contacts link all depend
        // on it.
        uid = getIntent().getStringExtra("uid");
        initToolBar(title_toolbar, true, uid == null ? "添加顾客" : "编辑顾客");

        edits = new ArrayList<>();
        // Labels of an existing client are edited from its detail page, so editing shows no label
        // row.
        String[] names = uid == null ? new String[]{NAME, TEL, SEX, BIRTH, REMARK, LABEL, MIRROR}
                : new String[]{NAME, TEL, SEX, BIRTH, REMARK, MIRROR};
        // Each row starts with an empty value, so an untouched optional row is left out of the
        // request by valueOrNull.
        for (String name : names) {
            Edit edit = new Edit();
            edit.setName(name);
            edit.setValue("");
            edits.add(edit);
        }
        editAdapter = new EditAdapter(lv_news_list, edits);
        lv_news_list.setAdapter(editAdapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into edits, the list the adapter was built
                // from.
                onEditClick(edits.get(position));
            }
        });
        // Picking from contacts is offered only when adding.
        add_contacts_tv.setVisibility(uid == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getData() {
        // A contact picked in ContactsFragment fills the name and phone rows.
        registerRxBus(LoadContact.class, new Action1<LoadContact>() {
            @Override
            public void call(LoadContact contact) {
                // NAME and TEL exist in both row sets, so these lookups always find a row.
                findEdit(NAME).setValue(contact.getName());
                findEdit(TEL).setValue(contact.getTel());
                editAdapter.notifyDataSetChanged();
            }
        });
        if (uid != null) {
            // Only edit mode loads the client; the answer comes back as a CUSTOMER_INFO message.
            mDataBusiness.getPartCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(uid));
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_INFO:
                // A null payload leaves every row as it was.
                ClientInfoEditResult.DataBean data = ((ClientInfoEditResult) msg.obj).getData();
                if (data != null) {
                    findEdit(NAME).setValue(data.getRealname());
                    findEdit(TEL).setValue(data.getTel());
                    findEdit(SEX).setValue(data.getSex());
                    findEdit(BIRTH).setValue(data.getBirth());
                    findEdit(REMARK).setValue(data.getRemark());
                    // Mirror data lives in the adapter, not in a row. It is set here, and save
                    // reads it back through getMirrorData.
                    editAdapter.setMirrorData(data.getMirror_data());
                    editAdapter.notifyDataSetChanged();
                }
                break;
            // Both success cases share one branch; the toast text is chosen from msg.what.
            case ADD_CUSTOMER:
            case EDIT_CUSTOMER:
                showToast(msg.what == ADD_CUSTOMER ? "添加成功" : "修改成功");
                // Client lists and the detail page reload on 400.
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_contacts_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "通讯录");
            bundle.putString("mFragment", "ContactsFragment");
            gotoActivity(ListActivity.class, bundle);
        }
    }

    private void onEditClick(final Edit edit) {
        Bundle bundle = new Bundle();
        // SEX and BIRTH are edited in place. LABEL and MIRROR open other screens, whose results
        // come back to the adapter on the bus. Any other row, such as name, phone or remark, gets
        // the text dialog.
        switch (edit.getName()) {
            case SEX:
                final String[] sexs = {"男", "女"};
                new AlertDialog.Builder(mContext).setItems(sexs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 or 1 and indexes sexs, so the stored value is one of the two
                        // shown strings.
                        edit.setValue(sexs[which]);
                        editAdapter.notifyDataSetChanged();
                    }
                }).show();
                break;
            case BIRTH:
                // The picker opens on today's date, not on the row's current value.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1. For example, year
                        // 1990, month 0 and day 5 give "1990-01-05".
                        edit.setValue(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        editAdapter.notifyDataSetChanged();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case LABEL:
                // The current labels are passed along under labelArr.
                bundle.putParcelableArrayList("labelArr", editAdapter.getLabels());
                gotoActivity(LabelActivity.class, bundle);
                break;
            case MIRROR:
                bundle.putString("title", MIRROR);
                bundle.putString("mFragment", "MirrorFragment");
                // The current mirror data is passed to MirrorFragment as mData.
                bundle.putString("mData", editAdapter.getMirrorData());
                gotoActivity(ListActivity.class, bundle);
                break;
            default:
                showEditDialog(edit);
                break;
        }
    }

    /**
     * Text rows are typed into the shared edit dialog, prefilled with the row's value.
     */
    private void showEditDialog(final Edit edit) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.edit_dialog, null));
        dialog.show();
        // The content is replaced only after show, and the findViewById calls below look into
        // edit_dialog, so they must come after this line.
        dialog.getWindow().setContentView(R.layout.edit_dialog);

        TextView titile = dialog.findViewById(R.id.titile);
        final EditText et_content = dialog.findViewById(R.id.et_content);
        LinearLayout btn_add = dialog.findViewById(R.id.btn_add);
        LinearLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        titile.setText(edit.getName());
        et_content.setText(edit.getValue());

        // Only confirm writes back, and the text is trimmed first; cancel leaves the row
        // unchanged.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setValue(et_content.getText().toString().trim());
                editAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            save();
        }
        // The super call runs for every item, including item_ok.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Name and phone are required. Empty rows are left out of the request, so editing keeps the
     * client's other fields.
     */
    private void save() {
        if (StringUtils.isNull(findEdit(NAME).getValue())) {
            showToast("请输入顾客姓名");
            return;
        }
        if (StringUtils.isNull(findEdit(TEL).getValue())) {
            showToast("请输入手机号");
            return;
        }
        // Only edit mode builds the subclass. The cast in the else branch relies on that choice
        // being made on the same uid test.
        ClientInfoEditReq req = uid == null ? new ClientInfoEditReq() : new ClientEditReq();
        req.realname = findEdit(NAME).getValue();
        req.tel = findEdit(TEL).getValue();
        req.sex = valueOrNull(findEdit(SEX).getValue());
        req.birth = valueOrNull(findEdit(BIRTH).getValue());
        req.remark = valueOrNull(findEdit(REMARK).getValue());
        req.mirror_data = valueOrNull(editAdapter.getMirrorData());
        if (uid == null) {
            // Label ids are joined with commas, e.g. "3,7".
            StringBuilder sb = new StringBuilder();
            for (ClientLabelResult.DataBean label : editAdapter.getLabels()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(label.getId());
            }
            // Only add mode sends labels; editing never touches them.
            req.labels = valueOrNull(sb.toString());
            mDataBusiness.addCustomer(handler, ADD_CUSTOMER, req);
        } else {
            ((ClientEditReq) req).uid = uid;
            mDataBusiness.clientEditCustomer(handler, EDIT_CUSTOMER, req);
        }
    }

    /**
     * Values that StringUtils.isNull rejects become null, so those fields are sent as null instead
     * of as the row's text.
     */
    private static String valueOrNull(String value) {
        return StringUtils.isNull(value) ? null : value;
    }

    /**
     * Linear search by exact name. It returns null when no row has that name, for example LABEL in
     * edit mode, so callers may only ask for rows that exist in both modes.
     */
    private Edit findEdit(String name) {
        for (Edit edit : edits) {
            if (edit.getName().equals(name)) {
                return edit;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's bus listeners are released together with the activity.
        editAdapter.unregisterRxBus();
    }
}
