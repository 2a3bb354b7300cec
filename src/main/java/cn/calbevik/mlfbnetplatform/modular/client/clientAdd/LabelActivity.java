/*
 * Lets the user move labels between two MyLableView lists: labels shows the available labels
 * (labelAll) and client_labels shows the client's chosen labels (labelClient). The client's
 * starting labels come from the "labelArr" extra. The full list is fetched through mDataBusiness
 * and arrives in handleMsg, keyed by msg.what, where labels the client already has are filtered
 * out. A tap moves the matching DataBean to the other list and redraws both, a long press opens a
 * rename dialog, and add_label opens a dialog that creates a label and then reloads the list. The
 * OK item either saves the comma-joined ids into the client record fetched under CUSTOMER_INFO
 * (when uid is set) or posts a LabelEvent with labelClient.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientLabelReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientInfoEditResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.LabelEvent;
import cn.calbevik.mlfbnetplatform.widget.MyLableView;

import java.util.ArrayList;

public class LabelActivity extends BaseActivity {
    Toolbar toolbar;
    MyLableView labels;
    /**
     * Labels the client can still pick. It stays null until the GET_LABEL reply arrives, and the
     * tap handlers do nothing while it is null.
     */
    private ArrayList<ClientLabelResult.DataBean> labelAll;
    private ArrayList<ClientLabelResult.DataBean> labelClient; //客户标签数据
    /**
     * Client record loaded under CUSTOMER_INFO and later sent back with the edited labels. While
     * it is null, saving with a uid set does nothing.
     */
    private ClientInfoEditResult.DataBean clientInfoEditResultData;

    MyLableView client_labels;
    TextView add_label; //添加标签
    /**
     * Text last entered in either dialog.
     */
    private String str;
    private String uid; //客户id
    /**
     * Id and new text of the rename sent most recently, held until the EDITABEL reply. A second
     * rename made before that reply overwrites them.
     */
    private String editLableId;
    private String editLableTv;
    /**
     * These values are the msg.what codes given to mDataBusiness and switched on in handleMsg, so
     * they must stay distinct.
     */
    private final int GET_LABEL = 1; // 全部标签
    private final int CUSTOMER_INFO = 2; // 部分客户信息
    private final int EDIT_CUSTOMER = 3; // 编辑客户
    private final int ADDLABEL = 4; // 添加标签
    private final int EDITABEL = 5; // 编辑标签

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "选择标签");

        // A tap on an available label moves it to the client's list, as long as the client has
        // fewer than 20 labels; the 21st is refused with a toast.
        labels.setOnLabelClickListener(new MyLableView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View view, String text, int position) {
                if (labelAll != null && labelClient != null) {
                    if (!ListUtil.isNotNull(labelClient) || labelClient.size() < 20) {

                        // Each searchLabel call returns the first bean whose text equals the
                        // tapped text, so these three calls all refer to the same object: it is
                        // flagged as newly added, appended to labelClient, then removed from
                        // labelAll.
                        searchLabel(text, labelAll).setIs_newAdd(true);
                        labelClient.add(searchLabel(text, labelAll));
                        labelAll.remove(searchLabel(text, labelAll));
                        setLabels(labelAll, labels);
                        setLabels(labelClient, client_labels);
                    } else {
                        showToast("顾客标签的数量不能超过20个");
                    }
                }


            }
        });
        labels.setOnLabelLongClickListener(new MyLableView.OnLabelLongClickListener() {
            @Override
            public void OnLabelLongClick(View view, String text, int position) {
                // position indexes labelAll directly. This works because setLabels writes the
                // label texts in list order.
                showAlertDialog(labelAll.get(position).getLabel(), labelAll.get(position).getId());
            }
        });

        // Moves a tapped client label back to the available list and clears its newly-added flag.
        // This direction has no count limit.
        client_labels.setOnLabelClickListener(new MyLableView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View view, String text, int position) {
                if (labelAll != null && labelClient != null) {
                    searchLabel(text, labelClient).setIs_newAdd(false);
                    labelAll.add(searchLabel(text, labelClient));
                    labelClient.remove(searchLabel(text, labelClient));
                    setLabels(labelAll, labels);
                    setLabels(labelClient, client_labels);
                }

            }
        });
        client_labels.setOnLabelLongClickListener(new MyLableView.OnLabelLongClickListener() {
            @Override
            public void OnLabelLongClick(View view, String text, int position) {
                showAlertDialog(labelClient.get(position).getLabel(), labelClient.get(position).getId());
            }
        });

    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the activity starts without extras, labelClient stays null, so no label can be
            // moved.
            labelClient = bundle.getParcelableArrayList("labelArr");
            uid = bundle.getString("uid");
            setLabels(labelClient, client_labels);
        }


        // The full label list is always requested; its reply is handled as GET_LABEL.
        ClientLabelReq clientLabelReq = new ClientLabelReq();
        mDataBusiness.getLabel(handler, GET_LABEL, clientLabelReq);

        // The client record is fetched only when a uid was passed. Without it, OK returns the
        // labels over the bus instead of saving.
        if (uid != null) {
            ClientUnbindStaffCustomerReq clientUnbindStaffCustomerReq = new ClientUnbindStaffCustomerReq(uid);
            mDataBusiness.getPartCustomerInfo(handler, CUSTOMER_INFO, clientUnbindStaffCustomerReq);
        }


    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_LABEL: //全部标签
                ClientLabelResult clientLabel = (ClientLabelResult) msg.obj;
                // Copies the reply's list so removals below leave the response object untouched.
                labelAll = new ArrayList<ClientLabelResult.DataBean>(clientLabel.getData());
                if (labelClient != null) {
                    // Removes each client label from the available list, matching by text rather
                    // than id. For example, all labels [A, B, C] with client labels [B] leave A
                    // and C available.
                    for (ClientLabelResult.DataBean clientLabelBean : labelClient) {
                        labelAll.remove(searchLabel(clientLabelBean.getLabel(), labelAll));
                    }
                }
                setLabels(labelAll, labels);
                break;
            case CUSTOMER_INFO:
                ClientInfoEditResult clientInfoEditResult = (ClientInfoEditResult) msg.obj;
                clientInfoEditResultData = clientInfoEditResult.getData();
                break;
            case EDIT_CUSTOMER:
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
            case ADDLABEL:
                //添加了标签之后再次获取标签
                ClientLabelReq clientLabelReq = new ClientLabelReq();
                // The reload rebuilds labelAll and filters it against labelClient again, so the
                // new label appears among the available ones.
                mDataBusiness.getLabel(handler, GET_LABEL, clientLabelReq);
                break;
            case EDITABEL:
                //修改标签

                if (searchLabelId(editLableId, labelClient) != null) {
                    searchLabelId(editLableId, labelClient).setLabel(editLableTv);
                    setLabels(labelClient, client_labels);

                    if (uid != null) {
                        StringBuilder sb = new StringBuilder();
                        for (ClientLabelResult.DataBean clientLabelBean : labelClient) {
                            sb.append(clientLabelBean.getId() + ",");
                        }

                        if (clientInfoEditResultData != null) {
                            if (StringUtils.isNull(sb.toString())) {
                                clientInfoEditResultData.setLabels("");
                            } else {
                                // Drops the trailing comma: ids 3 and 7 build "3,7," and are saved
                                // as "3,7".
                                clientInfoEditResultData.setLabels(sb.toString().substring(0, sb.toString().length() - 1));
                            }
                            mDataBusiness.clientEditCustomer(handler, EDIT_CUSTOMER, clientInfoEditResultData);
                        }
                    }
                }
                if (searchLabelId(editLableId, labelAll) != null) {
                    searchLabelId(editLableId, labelAll).setLabel(editLableTv);
                    setLabels(labelAll, labels);
                }

                break;
            default:


                break;

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载 Menu 的布局
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        switch (item.getItemId()) {

            case R.id.item_ok:
                // With a uid, the screen closes only after the EDIT_CUSTOMER reply arrives.
                if (uid != null) {
                    StringBuilder sb = new StringBuilder();
                    for (ClientLabelResult.DataBean clientLabelBean : labelClient) {
                        sb.append(clientLabelBean.getId() + ",");

                    }

                    if (clientInfoEditResultData != null) {
                        if (StringUtils.isNull(sb.toString())) {
                            clientInfoEditResultData.setLabels("");
                        } else {
                            // Same joining as in the rename path: ids 3 and 7 give "3,7," trimmed
                            // to "3,7".
                            clientInfoEditResultData.setLabels(sb.toString().substring(0, sb.toString().length() - 1));
                        }
                        mDataBusiness.clientEditCustomer(handler, EDIT_CUSTOMER, clientInfoEditResultData);
                    }
                } else {
                    // Without a uid, the chosen list goes back to the listener on the RxBus as a
                    // LabelEvent and the screen closes at once.
                    mRxBus.post(new LabelEvent(labelClient));
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Treats a null list as empty, which clears the view. It writes the texts in list order so
     * that click positions match list indices.
     */
    private void setLabels(ArrayList<ClientLabelResult.DataBean> clientLabelBeen, MyLableView lableView) {
        if (clientLabelBeen == null) {
            clientLabelBeen = new ArrayList<>();
        }

        ArrayList<String> list = new ArrayList<>();
        for (ClientLabelResult.DataBean clientLabelBean : clientLabelBeen) {
            list.add(clientLabelBean.getLabel());
        }
        lableView.setLabels(list);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_label: //添加标签
                showAlertDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Dialog for creating a label. Its buttons and input are looked up on the dialog after
     * setContentView replaces the window content.
     */
    private void showAlertDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.edit_dialog, null);
        dialog.setView(view);

        dialog.show();

        dialog.getWindow().setContentView(R.layout.edit_dialog);

        LinearLayout btn_add = dialog.findViewById(R.id.btn_add);
        LinearLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);

        final EditText et_content = dialog.findViewById(R.id.et_content);

        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                str = et_content.getText().toString();

                // Blank input shows an error on the field and leaves the dialog open.
                if (isNullEmptyBlank(str)) {
                    et_content.setError("输入的内容不能为空");
                    return;
                } else {

                    ClientLabelReq clientLabelReq = new ClientLabelReq();
                    clientLabelReq.label = str;
                    // The ADDLABEL reply triggers a reload of all labels.
                    mDataBusiness.addLabel(handler, ADDLABEL, clientLabelReq);
                    dialog.dismiss();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Rename dialog: the same layout with the title changed and the field prefilled with the
     * current text. lableId identifies the label to the server.
     */
    private void showAlertDialog(String label, final String lableId) {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.edit_dialog, null);
        dialog.setView(view);

        dialog.show();

        dialog.getWindow().setContentView(R.layout.edit_dialog);

        LinearLayout btn_add = dialog.findViewById(R.id.btn_add);
        LinearLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);

        final EditText et_content = dialog.findViewById(R.id.et_content);
        TextView titile = dialog.findViewById(R.id.titile);
        titile.setText("编辑标签");

        et_content.setText(label);

        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                str = et_content.getText().toString();

                if (isNullEmptyBlank(str)) {
                    et_content.setError("输入的内容不能为空");
                    return;
                } else {

                    ClientLabelReq clientLabelReq = new ClientLabelReq();
                    clientLabelReq.label_id = lableId;
                    clientLabelReq.label_name = str;
                    mDataBusiness.editLabel(handler, EDITABEL, clientLabelReq);
                    // Stored after the request is sent. handleMsg reads them when the EDITABEL
                    // reply arrives to update the local copies.
                    editLableId = lableId;
                    editLableTv = str;
                    dialog.dismiss();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private static boolean isNullEmptyBlank(String str) {
        // True for null, "" or whitespace-only input, since trim strips characters up to U+0020.
        // For example, "  " counts as blank.
        return str == null || "".equals(str) || "".equals(str.trim());
    }

    //搜索标签
    private ClientLabelResult.DataBean searchLabel(String name, ArrayList<ClientLabelResult.DataBean> clientLabelData) {
        // Linear scan that returns the first bean whose text equals name exactly, or null if none
        // matches. When names are duplicated, the first one wins.
        for (ClientLabelResult.DataBean clientLabelDataBean : clientLabelData) {
            if (clientLabelDataBean.getLabel().equals(name)) {
                return clientLabelDataBean;
            }
        }
        return null;
    }

    //搜索标签
    private ClientLabelResult.DataBean searchLabelId(String id, ArrayList<ClientLabelResult.DataBean> clientLabelData) {
        // Same scan, matching on id; returns null when no bean has that id.
        for (ClientLabelResult.DataBean clientLabelDataBean : clientLabelData) {
            if (clientLabelDataBean.getId().equals(id)) {
                return clientLabelDataBean;
            }
        }
        return null;
    }


}
