/*
 * Lists the plan's customers, each row showing an avatar, name, phone, an optional type label, a
 * new marker and a delete icon. initDatas requests the list and attaches an adapter, and the reply
 * in handleMsg refreshes it or shows the empty layout. Deleting asks for confirmation, sends
 * delPlanCustomer, and reloads the list on success. Bus events reload the list after a customer is
 * added, or open AddTaskClientActivity once a list has loaded.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeTargetClientResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

import rx.functions.Action1;

public class TargetClientFragment extends BaseFragment implements IRxBusPresenter {
    /**
     * Set by TargetClientFragment_ViewBinding from client_detail_listview; it is package-private
     * so that class can assign it.
     */
    ListView listview;

    /**
     * Message what codes for the list reply and the delete reply, switched on in handleMsg.
     */
    private final int PLAN_CUSTOMER_LIST = 1;
    private final int DEL_PLAN_CUSTOMER = 2;
    /**
     * Null until the first PLAN_CUSTOMER_LIST reply; the HOME_ADD_TASK handler relies on that to
     * ignore the event before any data exists.
     */
    private List<HomeTargetClientResult.DataBean> list;
    private MyAdapter loadContactsAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        mDataBusiness.setIfShow(false);
        mDataBusiness.planCustomerList(mHandler, PLAN_CUSTOMER_LIST);

        // The adapter starts with list, which is still null at this point, and gets its data later
        // through refresh in handleMsg.
        loadContactsAdapter = new MyAdapter(listview, list);
        listview.setAdapter(loadContactsAdapter);
    }


    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case PLAN_CUSTOMER_LIST:
                HomeTargetClientResult result = (HomeTargetClientResult) msg.obj;
                list = result.getData();
                loadContactsAdapter.refresh(list);
                // The adapter is refreshed before this check, so an empty reply also clears old
                // rows; mEmptyLayout is then set to status 3 and attached as the list's empty
                // view.
                if (ListUtil.isNull(result.getData())) {
                    mEmptyLayout.setEmptyStatus(3);
                    setEmptyView(listview, mEmptyLayout);
                }
                break;
            case DEL_PLAN_CUSTOMER:
                showToast("移除成功");
                // The list is reloaded from the server rather than the row being removed locally.
                mDataBusiness.planCustomerList(mHandler, PLAN_CUSTOMER_LIST);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                // HOME_ADD_TASK_OK reloads the list; HOME_ADD_TASK opens the add screen only after
                // a list has loaded.
                if (homeEvent.checkStatus == HomeEvent.HOME_ADD_TASK_OK) {
                    mDataBusiness.setIfShow(false);
                    mDataBusiness.planCustomerList(mHandler, PLAN_CUSTOMER_LIST);
                } else if (homeEvent.checkStatus == HomeEvent.HOME_ADD_TASK) {
                    if (list == null) {
                        return;
                    }
                    gotoActivity(AddTaskClientActivity.class);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    /**
     * Binds each DataBean into a contects_listitem_view row through KJAdapter's convert.
     */
    public class MyAdapter extends KJAdapter<HomeTargetClientResult.DataBean> {

        public MyAdapter(AbsListView view, List<HomeTargetClientResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.contects_listitem_view);
        }

        @Override
        public void convert(AdapterHolder holder, final HomeTargetClientResult.DataBean item, boolean isScrolling) {
            CircleImageView imageView = (CircleImageView) holder.<ImageView>getView(R.id.listitem_left_img);
            ImageView img_right = holder.<ImageView>getView(R.id.listitem_right_img);

            imageView.setVisibility(View.VISIBLE);

            ImageLoader.loadFitCenter(mContext, item.getImage(), imageView, R.drawable.userpic);
            holder.setText(R.id.listitem_left_tv, item.getRealname());
            holder.setText(R.id.listitem_right_tv, item.getTel());
            img_right.setImageResource(R.drawable.ic_target_del);

            TextView typeTv = holder.getView(R.id.type_tv);
            // Both branches set the visibility, so a reused row view shows only the current item's
            // type label and new marker.
            if (StringUtils.isNotNull(item.getCustomer_type_desc())) {
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText(item.getCustomer_type_desc());
            } else {
                typeTv.setVisibility(View.GONE);
            }

            TextView isNewTv = holder.getView(R.id.is_new_tv);
            if (item.isIs_newbee()) {
                isNewTv.setVisibility(View.VISIBLE);
            } else {
                isNewTv.setVisibility(View.GONE);
            }

            // The delete icon opens a confirmation for this row's item.
            img_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    normalDialogStyleOne(item);
                }
            });
        }

        /**
         * The first button only closes the dialog. The second sends delPlanCustomer with the
         * item's uid as target_uid, and the DEL_PLAN_CUSTOMER reply triggers the reload in
         * handleMsg.
         */
        private void normalDialogStyleOne(final HomeTargetClientResult.DataBean item) {
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("是否要移除当前选项?(" + item.getRealname() + ")").show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            ClientListReq clientListReq = new ClientListReq();
                            clientListReq.target_uid = item.getUid();
                            mDataBusiness.delPlanCustomer(mHandler, DEL_PLAN_CUSTOMER, clientListReq);
                            dialog.dismiss();
                        }
                    });
        }

    }
}
