/*
 * Shows a paged customer list under a header with two shortcut rows and a row of customer-type
 * chips, and lets a staff picker narrow the list to one staff member. Requests go out through
 * mDataBusiness with a code, and their answers come back to handleMsg on mHandler, which sorts
 * them by that code. A refresh clears the rows and type counts, bumps reloads and asks for the
 * first page; that page's answer then asks for the type list, whose answer rebuilds the chips.
 * Offset, selected type, search text and selected staff are shared state that each list request
 * reads.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientStaffNumResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.allen.library.SuperTextView;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.flyco.dialog.widget.NormalListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

import rx.functions.Action1;

public class DistributionClientFragment extends BaseFragment<IRxBusPresenter> implements IRxBusPresenter {
    RecyclerView client_listview;
    HorizontalScrollView horizontalScrollView;
    LinearLayout horizontalScrollViewItemContainer;
    TextView client_dialog_tv;

    private TextView mMissShopHeaderViewRight;

    /**
     * Request codes for handleMsg; list pages are sent under STAFF_CUSTOMER_NUM + reloads instead
     * of CLIENT_LIST, and handleMsg reads any code above STAFF_CUSTOMER_NUM as a list page.
     */
    private final int CLIENT_LIST = 1;
    private final int CUSTOMER_TYPE_LIST = 2;
    private final int STAFF_CUSTOMER_NUM = 3;
    /**
     * Refreshes asked so far. A refresh's first page comes back under the code
     * STAFF_CUSTOMER_NUM + reloads: the latest one fills the list, the answer of a refresh asked
     * again since then is dropped, so the first load and a tab's refresh on their way at once
     * don't both add their rows.
     */
    private int reloads;
    private newContactAdapter newAdapter;
    /**
     * Replaced in handleMsg by each answer's rows, so it holds only the latest page, while the
     * adapter accumulates the full list.
     */
    private List<Contact> clientlistDetail = new ArrayList();
    private List<BasicTypeResult.ListBean> customerTypeList;
    /**
     * Id of the selected type chip; "-1" means all types, the only case in which the all chip's
     * total is updated.
     */
    private String clientTypeStr = "-1";
    /**
     * When non-empty, a list request sends it as keyword and drops the staff and type filters.
     */
    private String searchStr = "";
    private int mType;
    private String mSub_type;
    /**
     * Stays null until a staff row is picked; while null, each page updates the two header counts.
     */
    private ClientStaffNumResult.DataBean selectClientStaff;
    private List<ClientStaffNumResult.DataBean> staffNumDataBeanList;
    /**
     * Type id to customer count, taken from list answers, plus "allCount" for the all chip, which
     * refreshData keeps.
     */
    private Map customer_type_numMap;
    /**
     * Rows already asked for in the current refresh; sent as the next request's offset and raised
     * by 20 after each page that is not the last.
     */
    private int offSet;
    private TextView listitem_right_tv;
    /**
     * True from a refresh until the type list answer arrives, so pages arriving after that answer
     * do not ask for the type list again.
     */
    private Boolean isRefreshCusType;
    /**
     * Set only by the distribution event, so only that staff-count answer opens the picker; the
     * staff-count request inside refreshData just stores the list.
     */
    private Boolean isShowStaff = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_distribution;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Type defaults to 1, and only type 1 reacts to the distribution event; sub_type is passed
        // on to the header rows' screen.
        mType = bundle.getInt("type", 1);
        mSub_type = bundle.getString("sub_type");

        // Creates newAdapter, which initDatas, every refresh and handleMsg use.
        initAdapter();
    }

    /**
     * 逻辑脚本
     */
    @Override
    protected void initDatas() {
        // refreshData and handleMsg read customer_type_numMap, so it is created here, before the
        // first refresh below.
        offSet = 0;
        isRefreshCusType = true;
        customer_type_numMap = new HashMap();

        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Uses the current code, so later pages of the same refresh are accepted and pages
                // from a superseded refresh are dropped.
                getClientList(STAFF_CUSTOMER_NUM + reloads);
            }
        });
        refreshData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // Distribution event: fetch staff counts and flag that their answer should open
                // the picker.
                if (clientEvent.checkStatus == ClientEvent.CLIENT_DISTREBUTION) {
                    if (mType == 1) {
                        mDataBusiness.getStaffCustomerNum(mHandler, STAFF_CUSTOMER_NUM);
                        isShowStaff = true;
                    }
                } else if (clientEvent.checkStatus == ClientEvent.CLIENT_DETAIL_UPDATA) {
                    // A customer was changed in detail, so the list and counts are fetched again.
                    refreshData();
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        if (isRefresh) {
            refreshData();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        int what = msg.what;
        // Example: after two refreshes reloads is 2, so the current code is 5; a late answer under
        // 4 returns here, and 5 is handled as CLIENT_LIST.
        if (what > STAFF_CUSTOMER_NUM) {
            if (what != STAFF_CUSTOMER_NUM + reloads) {
                return;
            }
            what = CLIENT_LIST;
        }
        switch (what) {
            case CLIENT_LIST:
                hideLoading();
                ClientListBeanResult clientListBeanResult = (ClientListBeanResult) msg.obj;
                clientlistDetail = clientListBeanResult.getData().getList();
                if (clientListBeanResult.getData().getCustomer_type_num() != null) {
                    System.out.println("顾客类型字典" + clientListBeanResult.getData().getCustomer_type_num());
                    // allCount is saved and put back so the answer's type counts cannot replace
                    // the total kept for the all chip.
                    if (customer_type_numMap.containsKey("allCount")) {
                        Integer integer = (Integer) customer_type_numMap.get("allCount");
                        customer_type_numMap.putAll(clientListBeanResult.getData().getCustomer_type_num());
                        customer_type_numMap.put("allCount", integer);
                    } else {
                        customer_type_numMap.putAll(clientListBeanResult.getData().getCustomer_type_num());
                    }
                }

                // Only an unfiltered answer's count is the all-types total; with a type selected
                // the count covers that type alone.
                if (clientTypeStr.equals("-1")) {
                    customer_type_numMap.put("allCount", clientListBeanResult.getData().getCount());
                }

                // Header counts follow the answer only while no staff is selected; after a pick
                // they keep their last values.
                if (selectClientStaff == null) {
                    if (clientListBeanResult.getData().getTop() != null) {
                        listitem_right_tv.setText(clientListBeanResult.getData().getTop().getActivate_num());
                        mMissShopHeaderViewRight.setText(clientListBeanResult.getData().getTop().getNot_arrived_num());
                    } else {
                        listitem_right_tv.setText("");
                        mMissShopHeaderViewRight.setText("");
                    }
                }

                // The first page of a refresh asks for the type list, so chips are built after
                // this page's counts are in the map.
                if (isRefreshCusType) {
                    refreshCustomerData();
                }
                // Paging example with count 45: at offset 0, 45 > 20 so offset becomes 20; at 20,
                // 45 > 40 so it becomes 40; at 40, 45 <= 60 so noMoreData is called.
                if (clientListBeanResult.getData().getCount() <= offSet + 20) {
                    newAdapter.noMoreData();
                    newAdapter.addItems(clientlistDetail);
                } else {
                    if (null != newAdapter) {
                        // The request for this page was already sent, so the new offset is used by
                        // the next load-more.
                        offSet = offSet + 20;
                        newAdapter.loadComplete();
                        newAdapter.addItems(clientlistDetail);
                    }
                }
                break;

            case CUSTOMER_TYPE_LIST:
                // Cleared so no later page of this refresh asks for the type list again.
                isRefreshCusType = false;
                BasicTypeResult customerTypeBeanResult = (BasicTypeResult) msg.obj;
                customerTypeList = customerTypeBeanResult.getData().getList();

                // Prepends an "all" chip with id "-1", selected, carrying allCount, to the list
                // the answer returned.
                BasicTypeResult.ListBean otherType = new BasicTypeResult.ListBean();
                otherType.setTitle("全部");
                otherType.setCount((Integer) customer_type_numMap.get("allCount"));
                otherType.setId("-1");
                otherType.setSelect(true);
                customerTypeList.add(0, otherType);
                initSpinner();
                break;

            case STAFF_CUSTOMER_NUM:
                ClientStaffNumResult clientStaffNumResult = (ClientStaffNumResult) msg.obj;
                staffNumDataBeanList = clientStaffNumResult.getData();
                System.out.println("isShowStaff？？？？？" + isShowStaff);
                // Only the distribution event sets this flag, so routine refreshes store the staff
                // list without showing it.
                if (isShowStaff) {
                    NormalListDialogCustomAttr();
                }
                break;
        }
    }

    /**
     * 获取顾客列表
     *
     * @param listWhat
     */
    public void getClientList(int listWhat) {
        // Asks for 20 rows starting at offSet and tags the answer with listWhat.
        ClientListReq clientListReq = new ClientListReq();
        clientListReq.type = mType;
        mDataBusiness.setIfShow(false);
        clientListReq.limit = "20";
        clientListReq.offset = offSet;

        // A keyword search ignores the selected staff and type.
        if (StringUtils.isNotNull(searchStr)) {
            clientListReq.keyword = searchStr;
        } else {
            if (null != selectClientStaff) {
                clientListReq.target_uid = selectClientStaff.getUid();
            }
            clientListReq.customer_type = clientTypeStr;
        }
        mDataBusiness.getMyCustomerList(mHandler, listWhat, clientListReq);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing while mDataBusiness is null.
        if (mDataBusiness != null) {
            showLoading();
            mDataBusiness.setIfShow(false);
            // Staff counts are fetched on every refresh and are only stored unless isShowStaff is
            // set.
            mDataBusiness.getStaffCustomerNum(mHandler, STAFF_CUSTOMER_NUM);
            offSet = 0;
            isRefreshCusType = true;
            // Keeps allCount so the all chip still shows a total while a type filter is active;
            // all other counts are cleared.
            if (customer_type_numMap.containsKey("allCount")) {
                Integer integer = (Integer) customer_type_numMap.get("allCount");
                customer_type_numMap.clear();
                customer_type_numMap.put("allCount", integer);
            } else {
                customer_type_numMap.clear();
            }
            newAdapter.cleanItems();
            // Bumping reloads makes answers from earlier requests stale in handleMsg.
            reloads++;
            getClientList(STAFF_CUSTOMER_NUM + reloads);
        }
    }

    public void refreshCustomerData() {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        basicSettingReq.is_active = "3";
        basicSettingReq.need_ungraded = "1";
        mDataBusiness.getCustomerTypeList(mHandler, CUSTOMER_TYPE_LIST, basicSettingReq);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        horizontalScrollView.setVisibility(View.VISIBLE);

        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header view takes position 0, so row data sits at position - 1; rows whose
                // id is -1 do nothing.
                if (newAdapter.getItem(position - 1).getId() == -1) {
                    return;
                }
                // Only customers with can_access equal to 1 open the detail screen; others show a
                // no-permission toast.
                if (newAdapter.getItem(position - 1).getCan_access() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("client", (Serializable) newAdapter.getItem(position - 1));
                    gotoActivity(ClientDetailActivity.class, bundle);
                } else {
                    showToast("您无权访问该顾客！");
                }
            }
        });
        //////头部listItem
        View mClientListTopView = View.inflate(mContext, R.layout.me_listitem_view, null);
        RelativeLayout mClientListHeaderViewFirst = mClientListTopView.findViewById(R.id.first_relative);
        RelativeLayout mClientListHeaderViewSec = mClientListTopView.findViewById(R.id.second_relative);
        TextView mClientListHeaderViewFirstText = mClientListTopView.findViewById(R.id.listitem_left_tv);
        TextView mClientListHeaderViewSecText = mClientListTopView.findViewById(R.id.listitem_left_tv_sec);
        ImageView mClientListHeaderImg = mClientListTopView.findViewById(R.id.listitem_left_img);
        mClientListHeaderImg.setVisibility(View.VISIBLE);
        mClientListHeaderImg.setBackgroundResource(R.drawable.ic_notactive);
        listitem_right_tv = mClientListTopView.findViewById(R.id.listitem_right_tv);
        mClientListHeaderViewFirstText.setText("待激活顾客");

        mClientListHeaderViewSec.setVisibility(View.VISIBLE);
        ImageView mClientListHeaderImgSec = mClientListTopView.findViewById(R.id.listitem_left_img_sec);
        mClientListHeaderImgSec.setVisibility(View.VISIBLE);
        mClientListHeaderImgSec.setBackgroundResource(R.drawable.ic_client_timeout);
        mMissShopHeaderViewRight = mClientListTopView.findViewById(R.id.listitem_right_tv_sec);
        mClientListHeaderViewSecText.setText("未到店顾客");

        // Header rows: pending-activation count on the left and not-arrived count on the right,
        // both filled in handleMsg.
        newAdapter.addHeaderView(mClientListTopView);
        mClientListHeaderViewFirst.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Both header rows open the same screen, told apart by type 3 or 4 and
                        // their title.
                        bundle.putInt("type", 3);
                        bundle.putString("sub_type", mSub_type);
                        bundle.putString("title", "待激活顾客");
                        gotoActivity(ClientNotActiveActivity.class, bundle);
                    }
                }
        );
        mClientListHeaderViewSec.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putString("sub_type", mSub_type);
                        bundle.putString("title", "未到店顾客");
                        gotoActivity(ClientNotActiveActivity.class, bundle);
                    }
                }
        );
    }

    private void initSpinner() {
        // Skipped when the fragment is no longer added.
        if (clientlistDetail != null && isAdded()) {
            horizontalScrollViewItemContainer.removeAllViews();
            for (final BasicTypeResult.ListBean sysUserLabel : customerTypeList) {
                // The all chip takes allCount; other chips take their map count when present and
                // otherwise keep the count they had.
                if (sysUserLabel.getId().equals("-1")) {
                    sysUserLabel.setCount((Integer) customer_type_numMap.get("allCount"));
                }
                if (customer_type_numMap.containsKey(sysUserLabel.getId())) {
                    sysUserLabel.setCount((Integer) customer_type_numMap.get(sysUserLabel.getId()));
                }
                bindHZSWData(sysUserLabel);
            }
        }
    }

    private void bindHZSWData(final BasicTypeResult.ListBean item) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(20, 20, 20, 10);
        View listLable = View.inflate(mContext, R.layout.item_list_lable, null);
        final TextView title_tv = listLable.findViewById(R.id.title_tv);
        final TextView count_tv = listLable.findViewById(R.id.count_tv);
        title_tv.setText(item.getTitle());
        count_tv.setText(item.getCount() + "");
        // Pink marks the chip whose id equals clientTypeStr; all others are gray.
        if (clientTypeStr.equals(item.getId())) {
            listLable.setBackgroundResource(R.drawable.shape_comment_color_pink_radius5);
        } else {
            listLable.setBackgroundResource(R.drawable.shape_comment_color_gray_radius5);
        }
        listLable.setLayoutParams(layoutParams);
        horizontalScrollViewItemContainer.addView(listLable);
        horizontalScrollViewItemContainer.invalidate();
        listLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all counts and selections, redraws the chips, then filters by this chip;
                // refreshData later reloads the type list and redraws the chips with new counts.
                for (BasicTypeResult.ListBean cusSysUserLabel : customerTypeList) {
                    cusSysUserLabel.setCount(0);
                    cusSysUserLabel.setSelect(false);
                }
                item.setSelect(true);
                initSpinner();
                clientTypeStr = item.getId();
                offSet = 0;
                newAdapter.cleanItems();
                refreshData();
            }
        });
    }

    private void sccreenABC(String title) {
        List<Contact> resultData = new ArrayList<>(clientlistDetail);
        if (!title.equals("-1")) {
            for (Iterator<Contact> it = resultData.iterator(); it.hasNext(); ) {
                if (!it.next().getType().contains(title)) {
                    it.remove();
                }
            }
        }
    }

    private void NormalListDialogCustomAttr() {
        // On an empty list isShowStaff stays true, so the next staff-count answer, for example
        // from a refresh, tries to open the picker again.
        if (staffNumDataBeanList == null || staffNumDataBeanList.isEmpty()) {
            showToast("暂无数据！");
            return ;
        }
        isShowStaff = false;
        MyAdapter adapter = new MyAdapter(new ListView(mContext), staffNumDataBeanList);
        final NormalListDialog customDialog = new NormalListDialog(mContext, adapter);
        // The adapter keeps the dialog so a row click can dismiss it.
        adapter.setDialog(customDialog);
        customDialog.title("请选择")
                .titleTextSize_SP(18)
                .titleBgColor(mContext.getResources().getColor(R.color.red_))
                .itemPressColor(Color.parseColor("#85D3EF"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
    }

    /**
     * Rows of the staff picker: staff name on the left and customer count on the right.
     */
    public class MyAdapter extends KJAdapter<ClientStaffNumResult.DataBean> {
        public NormalListDialog dialog;

        public MyAdapter(AbsListView view, List<ClientStaffNumResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_list_account);
        }

        public void setDialog(NormalListDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void convert(AdapterHolder helper, final ClientStaffNumResult.DataBean item, boolean isScrolling) {
            SuperTextView superTextView = helper.getView(R.id.superTextView);
            superTextView.setLeftString(item.getRealname());
            superTextView.setRightString(item.getCust_num() + "");
            superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    // Picking a staff member filters the list to them, resets the type to all and
                    // clears every count, including allCount, which the unfiltered first page then
                    // sets again.
                    selectClientStaff = item;
                    mRxBus.post(new ClientEvent<String>(408, item.getRealname()));
                    offSet = 0;
                    clientTypeStr = "-1";
                    isRefreshCusType = true;
                    newAdapter.cleanItems();
                    customer_type_numMap.clear();
                    // Bumps reloads so pages still in flight from before the pick are dropped.
                    reloads++;
                    getClientList(STAFF_CUSTOMER_NUM + reloads);
                    dialog.dismiss();
                }
            });
        }
    }
}
