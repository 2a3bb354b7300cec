/*
 * Shows a paged, searchable list of clients with checkboxes, and passes the chosen clients' uids
 * to StaffActivity. getData reads the intent's "type" and picks the server list type.
 * getClientList sends a 20-item page request tagged with a message code. handleMsg appends each
 * accepted page to clientlistAll and to the adapter, then advances offSet. The chosen contacts
 * live in clientlistChoose, which outlives searches, so ticks are re-applied to every page that
 * loads. The menu's OK item joins the checked uids and opens StaffActivity with a mapped type.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAllocation;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 新分配顾客页面
 */
public class AllocationActivity extends BaseActivity implements TextWatcher {

    /**
     * The views from here to count_tv are filled in by AllocationActivity_ViewBinding, and they
     * are set back to null when it unbinds.
     */
    Toolbar toolbar;
    TextView title_titleTv;
    CustomEditText client_search;
    RecyclerView client_listview;
    TextView client_dialog_tv;
    LinearLayout all_select_lin;

    AppCompatCheckBox add_all;

    TextView count_tv;
    private TextView mFooterView;

    private newContactAdapter newAdapter;
    /**
     * Holds only the most recent page from the server; each accepted response replaces it.
     */
    private List<Contact> clientlistDetail;

    /**
     * Request code of the first list request; handleMsg picks the response by matching msg.what
     * against listWhat.
     */
    private final int CLIENT_LIST = 1;
    /**
     * Message code for the current search; changed on every new search, so replies to earlier
     * searches are not handled.
     */
    private int listWhat = CLIENT_LIST;
    /**
     * Server list type, 6 or 1, set in getData; it is reused for every later page and search, and
     * it decides the type handed to StaffActivity.
     */
    private int mType;
    /**
     * Paging offset sent with each request; reset to 0 on a new search, and advanced by 20 only
     * while the server reports more rows.
     */
    private int offSet;
    /**
     * Keyword for the list request; it is added to the request only when non-empty.
     */
    private String searchStr = "";
    /**
     * Every contact loaded for the current search, across pages; cleared on a new search, and the
     * target of select-all.
     */
    private List<Contact> clientlistAll = new ArrayList<>();

    //被选中的实际值
    private List<Contact> clientlistChoose = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void initView() {

        offSet = 0;
        // getData sets the title to "同步" for the non-1 type.
        initToolBar(toolbar, true, "分配");
        client_search.addTextChangedListener(this);
        client_search.setHint("请输入顾客名称搜索");
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; typing alone does nothing
                // because the TextWatcher methods below do no work.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) AllocationActivity.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Both branches reset paging and drop loaded rows, and they differ only in the
                    // keyword. A blank box clears the keyword, so the full list reloads.
                    if (StringUtils.isNull(client_search.getText().toString())) {
                        searchStr = "";
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        // The pre-increment gives the new search a fresh code. For example, the
                        // first load uses 1 and the first search uses 2, so a late page tagged 1
                        // is dropped by handleMsg.
                        getClientList(mType, ++listWhat);
                    } else {
                        searchStr = client_search.getText().toString();
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        getClientList(mType, ++listWhat);
                    }
                    return true;
                }
                return false;
            }
        });
        all_select_lin.setVisibility(View.VISIBLE);
        // The checkbox itself ignores taps; the whole row toggles it manually in the listener
        // below.
        add_all.setClickable(false);
        all_select_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientlistAll == null) {
                    showToast("未请求到数据");
                }
                // A ticked box means "unselect all loaded": every contact in clientlistAll is
                // unticked and removed from clientlistChoose. Otherwise all are ticked and merged
                // in.
                if (add_all.isChecked()) {
                    for (Contact contact : clientlistAll) {
                        contact.setChecked(false);
                    }
                    add_all.setChecked(false);
                    screeningArray(false);
                } else {
                    for (Contact contact : clientlistAll) {
                        contact.setChecked(true);
                    }
                    add_all.setChecked(true);
                    screeningArray(true);
                }
                // The count is the size of clientlistChoose, so it includes clients chosen under
                // earlier searches.
                count_tv.setText("" + clientlistChoose.size());
                newAdapter.notifyDataSetChanged();


            }
        });
        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the current listWhat so the page is accepted; offSet was already
                // advanced by handleMsg.
                getClientList(mType, listWhat);
            }
        });

        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose item id is -1 do not toggle.
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                }
                // The counter is adjusted from its own displayed text before the flag flips, so
                // count_tv must already hold an integer.
                if (newAdapter.getItem(position).isChecked()) {
                    count_tv.setText("" + (Integer.parseInt(count_tv.getText().toString()) - 1));
                } else {
                    count_tv.setText("" + (Integer.parseInt(count_tv.getText().toString()) + 1));
                }
                newAdapter.getItem(position).setChecked(!newAdapter.getItem(position).isChecked());
                // A newly ticked row is merged by screeningArray. An unticked one is removed by
                // uid, scanning backwards so removals don't shift indexes still to be checked, and
                // every duplicate is removed.
                if (newAdapter.getItem(position).isChecked()) {
                    screeningArray(true);
                } else {
                    for (int i = clientlistChoose.size() - 1; i >= 0; i--) {
                        if (clientlistChoose.get(i).getUid().equals(newAdapter.getItem(position).getUid())) {
                            clientlistChoose.remove(i);
                        }
                    }
                }
                if (newAdapter != null) {
                    newAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    @Override
    public void getData() {
        // getInt returns 0 when "type" is absent, which takes the else branch. Type 1 requests
        // list type 6; any other value requests list type 1.
        Bundle mBundle = getIntent().getExtras();
        int type = mBundle.getInt("type");
        if (type == 1) {
            mType = 6;
            getClientList(6, CLIENT_LIST);
        } else {
            mType = 1;
            getClientList(1, CLIENT_LIST);
            initToolBar(toolbar, true, "同步");
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // A reply to an earlier search matches no case and is dropped.
        switch (msg.what == listWhat ? CLIENT_LIST : 0) {
            case CLIENT_LIST:
                ClientListBeanResult mClientListResult = (ClientListBeanResult) msg.obj;
                // The page comes back in msg.obj, and the cast assumes the request was made by
                // getClientList.
                clientlistDetail = mClientListResult.getData().getList();

                for (Contact contact : clientlistDetail) {
                    // Turns on the checkbox display for each row in the page.
                    contact.setShowChecked(true);
                }
                clientlistAll.addAll(clientlistDetail);
                //总被选中的集合设置
                if (clientlistChoose.size() > 0) {
                    for (Contact choose : clientlistChoose) {
                        for (Contact contact : clientlistAll) {
                            if (choose.getUid().equals(contact.getUid())) {
                                contact.setChecked(true);
                            }
                        }
                    }
                }

                // Example with a total of 45: at offset 0, 45 > 20, so offSet becomes 20. At 20,
                // 45 > 40, so it becomes 40. At 40, 45 <= 60, so noMoreData is set and offSet
                // stays.
                if (mClientListResult.getData().getCount() <= offSet + 20) {
                    newAdapter.noMoreData();
                    newAdapter.addItems(clientlistDetail);
                } else {
                    if (newAdapter != null) {
                        offSet += 20;
                        newAdapter.loadComplete();
                        newAdapter.addItems(clientlistDetail);
                    }
                }

                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only logs; the search is driven by the editor action in initView.
        System.out.println("beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * With true, each ticked contact in clientlistAll is added to clientlistChoose unless its uid
     * is already there, in which case that entry is re-ticked. With false, chosen entries whose
     * uid is loaded are unticked, and only the still-ticked ones are kept, so choices from other
     * searches stay.
     */
    public void screeningArray(boolean modele) {
        if (modele == true) {
            if (clientlistChoose.size() > 0) {
                for (Contact contact : clientlistAll) {
                    if (contact.isChecked()) {
                        boolean choosed = false;
                        for (Contact choose : clientlistChoose) {
                            if (choose.getUid().equals(contact.getUid())) {
                                choose.setChecked(true);
                                choosed = true;
                            }
                        }
                        if (!choosed) {
                            clientlistChoose.add(contact);
                        }
                    }
                }
            } else {
                for (Contact contact : clientlistAll) {
                    if (contact.isChecked()) {
                        clientlistChoose.add(contact);
                    }
                }
            }

        } else {
            // A new list replaces clientlistChoose, so an empty selection stays empty.
            List<Contact> chooseList = new ArrayList<>();
            if (clientlistChoose.size() > 0) {
                for (Contact contact : clientlistAll) {
                    for (Contact choose : clientlistChoose) {
                        if (choose.getUid().equals(contact.getUid())) {
                            choose.setChecked(false);
                        }
                    }
                }

                for (Contact choose : clientlistChoose) {
                    if (choose.isChecked()) {
                        chooseList.add(choose);
                    }
                }
            }
            clientlistChoose = chooseList;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);    //true表示菜单可显示
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.setChecked(true);  //将触发的点击事件的此menuItem的itemCheck设置为true
        switch (menuItem.getItemId()) {
            case R.id.item_ok:
                // Stops with a toast when nothing has ever been chosen.
                if (clientlistChoose == null || clientlistChoose.isEmpty()) {
                    showToast("沒有选择顾客");
                    return true;
                }
                //获取到选中的ID
                StringBuilder uidBu = new StringBuilder();
                // Only entries still ticked are sent, each followed by a comma.
                for (Contact choose : clientlistChoose) {
                    if (choose.isChecked()) {
                        uidBu.append(choose.getUid());
                        uidBu.append(",");
                    }
                }
                // The choice list can hold only unticked entries, which leaves the builder empty.
                if (uidBu.length() == 0) {
                    showToast("未选定添加的顾客!");
                    return true;
                }

                Bundle mExtras = new Bundle();
                // Drops the trailing comma: "12,34," becomes "12,34".
                mExtras.putString("uidStr", uidBu.toString().substring(0, uidBu.toString().length() - 1));
                // List type 1 maps to StaffActivity type 2, and type 6 maps to 1; StaffActivity
                // uses this to pick which bind request it sends.
                if (mType == 1) {
                    mExtras.putInt("type", 2);
                } else {
                    mExtras.putInt("type", 1);
                }
                gotoActivity(StaffActivity.class, mExtras);
                break;
        }
        // Every item, OK included, also reaches the superclass handler.
        return super.onOptionsItemSelected(menuItem);

    }


    /**
     * Builds one page request: the given type, limit "20", the current offSet, and the keyword
     * only when set. handleMsg matches the reply by requestCode against listWhat.
     */
    public void getClientList(int type, int requestCode) {
        ClientListReq mReq = new ClientListReq();
        mReq.type = type;
        mReq.limit = "20";
        mReq.offset = offSet;
        if (StringUtils.isNotNull(searchStr)) {
            mReq.keyword = searchStr;
        }
        mDataBusiness.getClientList(handler, requestCode, mReq);
    }


}
