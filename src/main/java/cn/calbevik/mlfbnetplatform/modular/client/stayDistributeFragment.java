/*
 * Shows a paged list of clients filtered by customer type, with a horizontal strip of type tabs
 * that show per-type counts. refreshData resets the offset and counts, clears the list, and asks
 * for the staff count and the first page. Each page answer arrives in handleMsg, which merges the
 * per-type counts, appends the rows, and moves offSet on by 20 while more rows remain. A page that
 * arrives while isRefreshCusType is set also asks for the customer types, whose answer rebuilds
 * the tabs through initSpinner and bindHZSWData. Tapping a tab selects its type and starts a new
 * refresh.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class stayDistributeFragment extends BaseFragment<IRxBusPresenter> implements IRxBusPresenter{

    @BindView(R.id.client_listview)
    RecyclerView client_listview;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.horizontalScrollViewItemContainer)
    LinearLayout horizontalScrollViewItemContainer;
    @BindView(R.id.client_dialog_tv)
    TextView client_dialog_tv;
    private newContactAdapter newAdapter;
    /**
     * Read from the "type" argument (default 1) and sent as the request type on every page.
     */
    private int mType;
    private String mSub_type;
    /**
     * Row offset of the next page to ask for: set to 0 on each refresh and tab change, and raised
     * by 20 after each page that is not the last.
     */
    private int offSet ;
    /**
     * Message codes handed to the data layer and matched in handleMsg; codes above
     * STAFF_CUSTOMER_NUM are list pages tagged with the refresh count.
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
    /**
     * Given to the adapter at creation, then reassigned to each arriving page's rows before they
     * are appended.
     */
    private List<Contact> clientlistDetail = new ArrayList<>();
    /**
     * Keys are type ids plus "allCount"; a refresh clears the type ids but keeps "allCount".
     */
    private Map customer_type_numMap; //各类型下顾客的个数
    private List<BasicTypeResult.ListBean> customerTypeList; //顾客类型列表
    private List<ClientStaffNumResult.DataBean> staffNumDataBeanList; //员工顾客人数
    private Boolean isRefreshCusType; //是否重新刷新下面的客户类型的列表
    private String clientTypeStr = "-1"; //客户的类型 -1 所有
    private String searchStr =""; //搜索的str
    private Boolean isShowStaff = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_distribution;
    }

    @Override
    protected void initViews() {
        // Arguments must be set when the fragment is created, since getInt is called on them
        // directly.
        Bundle arg = getArguments();
        mType = arg.getInt("type", 1);
        mSub_type = arg.getString("sub_type");

        initAdapter();
    }

    @Override
    protected void initDatas() {
        this.offSet = 0;
        isRefreshCusType = true;
        // The map is created before refreshData, which reads and clears it.
        customer_type_numMap = new HashMap();

        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Later pages come back under the current refresh's code, so they go through the
                // same paging branch and a page asked before a newer refresh is dropped.
                getClientList(STAFF_CUSTOMER_NUM + reloads);
            }
        });

        refreshData();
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
        // Example: after the third refresh, reloads is 3, so that refresh's pages arrive as 6; a
        // late page tagged 5 from the second refresh is dropped, and 6 is handled as CLIENT_LIST;
        // code 3 is the staff count and passes through unchanged.
        if (what > STAFF_CUSTOMER_NUM) {
            if (what != STAFF_CUSTOMER_NUM + reloads) {
                return;
            }
            what = CLIENT_LIST;
        }
        switch (what) {
            case CLIENT_LIST:
                hideLoading();
                ClientListBeanResult result = (ClientListBeanResult) msg.obj;
                clientlistDetail = ((ClientListBeanResult) msg.obj).getData().getList();
                if (result.getData().getCustomer_type_num()!=null) {

                    System.out.println("顾客类型字典"+result.getData().getCustomer_type_num());
                    // The stored total is put back after the merge, because putAll would overwrite
                    // "allCount" if the answer's map held that key.
                    if (customer_type_numMap.containsKey("allCount")) {
                        Integer all_count = (Integer) customer_type_numMap.get("allCount");
                        customer_type_numMap.putAll(result.getData().getCustomer_type_num());
                        customer_type_numMap.put("allCount", all_count);
                    }else {
                        customer_type_numMap.putAll(result.getData().getCustomer_type_num()); //存所有的tab的分类统计数
                    }

                }

                if (clientTypeStr.equals("-1")){//当是选中全部的时候就进行赋值
                    customer_type_numMap.put("allCount",result.getData().getCount());
                }
                // Types are asked for after the counts are merged, so the tabs built from the
                // answer read the current counts.
                if (isRefreshCusType) {
                    refreshCustomerData();
                }


                // Example: with a count of 45 and offSet 20, 45 <= 40 is false, so offSet becomes
                // 40 and loading continues; the page at 40 then sees 45 <= 60 and marks that there
                // is no more data.
                if (result.getData().getCount() <= offSet+20) {
                    this.newAdapter.noMoreData();
                    this.newAdapter.addItems(clientlistDetail);
                } else {
                    if (newAdapter != null) {
                        this.offSet += 20;
                        newAdapter.loadComplete();
                        this.newAdapter.addItems(clientlistDetail);
                    }
                }
                break;
            case CUSTOMER_TYPE_LIST: //顾客类型列表
                // Cleared so that later pages of this refresh do not ask for the types again.
                isRefreshCusType = false;
                BasicTypeResult basicTypeResult = (BasicTypeResult) msg.obj;
                this.customerTypeList = basicTypeResult.getData().getList();
                // A tab with id -1, selected and showing the stored total, is put first for the
                // whole list.
                BasicTypeResult.ListBean listBean = new BasicTypeResult.ListBean();
                listBean.setTitle("全部");
                listBean.setCount((Integer) customer_type_numMap.get("allCount"));
                listBean.setId("-1");
                listBean.setSelect(true);
                this.customerTypeList.add(0, listBean);
                initSpinner();
                break;
            case STAFF_CUSTOMER_NUM:
                ClientStaffNumResult clientStaffNumResult = (ClientStaffNumResult) msg.obj;
                staffNumDataBeanList = clientStaffNumResult.getData();
                System.out.println("isShowStaff？？？？？" + isShowStaff);
                break;
            default:
                break;
        }

    }

    /**
     * Builds one request for 20 rows starting at offSet. A non-empty search keyword takes the
     * place of the type filter, so the two are never sent together. The int argument is the
     * message code the answer is tagged with in handleMsg.
     */
    public void getClientList(int clientBydate) {
        ClientListReq mReq = new ClientListReq();
        mReq.type = mType;
        mDataBusiness.setIfShow(false);
        mReq.limit = "20";
        mReq.offset = offSet;
        if (StringUtils.isNotNull(searchStr)) {
            mReq.keyword = searchStr;
        } else {
            mReq.customer_type = clientTypeStr;
        }
        mDataBusiness.getMyCustomerList(mHandler,clientBydate,mReq);
    }

    /**
     * Does nothing while mDataBusiness is null. The offset and counts are reset and the list
     * cleared before reloads is raised and the first page is asked for, so the new page lands on
     * an empty list at offset 0 and any older page still on its way is dropped.
     */
    public void refreshData() {
        if (mDataBusiness!= null) {
            showLoading();
            mDataBusiness.setIfShow(false);
            mDataBusiness.getStaffCustomerNum(mHandler, STAFF_CUSTOMER_NUM);
            this.offSet = 0;
            isRefreshCusType = true;
            // Only "allCount" is kept, so the all tab still shows the last total while the
            // per-type counts are fetched again.
            if (customer_type_numMap.containsKey("allCount")) {
                Integer all_count = (Integer) customer_type_numMap.get("allCount");
                customer_type_numMap.clear();
                customer_type_numMap.put("allCount",all_count);
            }else {
                customer_type_numMap.clear();
            }
            newAdapter.cleanItems();
            reloads++;
            getClientList(STAFF_CUSTOMER_NUM + reloads);
        }
    }

    /**
     * Asks for the customer type list; the answer comes back as CUSTOMER_TYPE_LIST and rebuilds
     * the tabs.
     */
    public void refreshCustomerData(){
        BasicSettingReq settingReq = new BasicSettingReq();
        settingReq.is_active = "3";
        settingReq.need_ungraded =  "1"; //要传1
        mDataBusiness.getCustomerTypeList(mHandler, CUSTOMER_TYPE_LIST,settingReq);
    }


    private void initAdapter() {
        horizontalScrollView.setVisibility(View.VISIBLE);
        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Items are read at position - 1; a row whose id is -1 opens nothing.
                if (newAdapter.getItem(position - 1).getId() == -1) {
                    return;
                }

                // Only rows with can_access equal to 1 open the detail screen, which receives the
                // Contact as a Serializable under "client"; other rows show a toast instead.
                if (newAdapter.getItem(position - 1).getCan_access() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("client", (Serializable) newAdapter.getItem(position - 1));
                    gotoActivity(ClientDetailActivity.class, bundle); //进入到客户详情
                } else {
                    showToast("您无权访问该顾客！");
                }
            }
        });
    }

    /**
     * 横向滑动
     */
    private void initSpinner() {
        // Returns early when the fragment is not added, because the tabs are inflated with the
        // fragment's context.
        if (clientlistDetail== null || !isAdded()) return;
        horizontalScrollViewItemContainer.removeAllViews();
            // Rebuilds the strip from scratch: the -1 tab takes "allCount", and any other tab
            // takes its id's count when the map has one, otherwise it keeps the count it already
            // had.
            for (BasicTypeResult.ListBean llbean : customerTypeList) {
                if (llbean.getId().equals("-1")){
                    llbean.setCount((Integer) customer_type_numMap.get("allCount"));
                }
                if (customer_type_numMap.containsKey(llbean.getId())){
                    llbean.setCount((Integer)customer_type_numMap.get(llbean.getId()));
                }
                bindHZSWData(llbean);
            }
    }

    /**
     * Inflates one tab showing a title and a count, pink when its id equals clientTypeStr and gray
     * otherwise, and appends it to the strip.
     */
    private void bindHZSWData(final BasicTypeResult.ListBean item) {
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(20, 20, 20, 10);

        View child = View.inflate(mContext, R.layout.item_list_lable, null);
        TextView title_tv = child.findViewById(R.id.title_tv);
        TextView count_tv = child.findViewById(R.id.count_tv);
        title_tv.setText(item.getTitle());
        count_tv.setText(item.getCount()+"");

        if (clientTypeStr.equals(item.getId())) {
            child.setBackgroundResource(R.drawable.shape_comment_color_pink_radius5);
        } else {
            child.setBackgroundResource(R.drawable.shape_comment_color_gray_radius5);
        }


        child.setLayoutParams(params);
        horizontalScrollViewItemContainer.addView(child);
        horizontalScrollViewItemContainer.invalidate();
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab's count is zeroed and the selection moved before the redraw; in that
                // redraw, only the all tab and the tabs whose ids are still in the counts map get
                // their number back.
                for (BasicTypeResult.ListBean bean : customerTypeList) {
                    bean.setCount(0);
                    bean.setSelect(false);
                }
                item.setSelect(true);
                initSpinner();
                // The new type filter, offset 0 and an empty list set up the first page of the new
                // refresh, which also raises reloads, so a page still on its way for the old tab
                // is dropped.
                clientTypeStr = item.getId();
                offSet = 0;
                newAdapter.cleanItems();
                refreshData();
            }
        });
    }


}
