/*
 * Shows and edits a boss's monthly targets in four collapsible sections, one for each group in the
 * response (con, pro, card, tuoke). initDatas asks mDataBusiness for the plan, and the reply
 * arrives in handleMsg. handleMsg fills each section's total and binds its detail entries, two per
 * row, into a NestFullListView. The row EditTexts write typed text straight back into the
 * DetailBean objects held by result. sendEdit, started by a HOME_TARGET_OK bus event, totals and
 * serialises those same objects into a HomeStaffTaskReq. A successful edit posts a
 * HOME_THREE_UPDATA event and reloads the plan.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeStaffTaskReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeStaffTaskResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;

import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ClientTaskFragment extends BaseFragment implements IRxBusPresenter {

    /**
     * Message what codes: mHandler delivers the bossMonthPlan reply as 1 and the editBossMonthPlan
     * reply as 2, and handleMsg switches on them.
     */
    private final int BOSS_MONTH_PLAN = 1;
    private final int EDIT_BOSS_MONTH_PLAN = 2;
    /**
     * The last loaded plan; its DetailBean objects are the ones the row EditTexts edit in place
     * and sendEdit reads, so replacing it drops any unsent edits.
     */
    private HomeStaffTaskResult result;
    /**
     * Index i of these four arrays is section i: 0 con, 1 pro, 2 card, 3 tuoke, matching the order
     * in which handleMsg builds its group list.
     */
    private TextView[] counts = new TextView[4];
    private LinearLayout[] lins = new LinearLayout[4];
    private ImageView[] imageViews = new ImageView[4];
    private NestFullListView[] nestFullListViews = new NestFullListView[4];

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_target;
    }

    @Override
    protected void initViews() {
        lins[0] = mRootView.findViewById(R.id.item_lin1);
        lins[1] = mRootView.findViewById(R.id.item_lin2);
        lins[2] = mRootView.findViewById(R.id.item_lin3);
        lins[3] = mRootView.findViewById(R.id.item_lin4);
        counts[0] = mRootView.findViewById(R.id.count_tv1);
        counts[1] = mRootView.findViewById(R.id.count_tv2);
        counts[2] = mRootView.findViewById(R.id.count_tv3);
        counts[3] = mRootView.findViewById(R.id.count_tv4);

        imageViews[0] = mRootView.findViewById(R.id.arrow_iv1);
        imageViews[1] = mRootView.findViewById(R.id.arrow_iv2);
        imageViews[2] = mRootView.findViewById(R.id.arrow_iv3);
        imageViews[3] = mRootView.findViewById(R.id.arrow_iv4);

        nestFullListViews[0] = mRootView.findViewById(R.id.cstFullShowListView1);
        nestFullListViews[1] = mRootView.findViewById(R.id.cstFullShowListView2);
        nestFullListViews[2] = mRootView.findViewById(R.id.cstFullShowListView3);
        nestFullListViews[3] = mRootView.findViewById(R.id.cstFullShowListView4);

        // The fragment itself is the click listener, and onClick maps each header id to its
        // section index.
        lins[0].setOnClickListener(this);
        lins[1].setOnClickListener(this);
        lins[2].setOnClickListener(this);
        lins[3].setOnClickListener(this);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        // The result comes back asynchronously as a BOSS_MONTH_PLAN message to handleMsg.
        mDataBusiness.bossMonthPlan(mHandler, BOSS_MONTH_PLAN);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_lin1:
                setIsExpandLayout(0);
                break;
            case R.id.item_lin2:
                setIsExpandLayout(1);
                break;
            case R.id.item_lin3:
                setIsExpandLayout(2);
                break;
            case R.id.item_lin4:
                setIsExpandLayout(3);
                break;
        }
    }

    /**
     * The list's visibility is the only state, so each click flips it: a visible list is hidden,
     * its arrow turned back to 0 degrees and the header set white; otherwise the list is shown,
     * the arrow turned to 90 and the header set to the yellow background.
     */
    public void setIsExpandLayout(int index) {
        if (nestFullListViews[index].getVisibility() == View.VISIBLE) {
            nestFullListViews[index].setVisibility(View.GONE);
            startRotation(imageViews[index], 0);
            lins[index].setBackgroundResource(R.color.white);
        } else {
            nestFullListViews[index].setVisibility(View.VISIBLE);
            startRotation(imageViews[index], 90);
            lins[index].setBackgroundResource(R.color.yellow_bg);
        }
    }

    /**
     * Builds a fresh adapter for section index, where each TwoTuple fills one row with a left and
     * a right entry.
     */
    public void setNestFullListView(int index, List<HomeStaffTaskResult.TwoTuple> list) {
        final NestFullListViewAdapter adapter = new NestFullListViewAdapter<HomeStaffTaskResult.TwoTuple>(R.layout.target_staff_item, list) {
            @Override
            public void onBind(int pos, final HomeStaffTaskResult.TwoTuple two, NestFullViewHolder holder) {
                TextView nameTv1 = holder.getView(R.id.name_tv1);
                TextView nameTv2 = holder.getView(R.id.name_tv2);
                TextView typeTv1 = holder.getView(R.id.type_tv1);
                TextView typeTv2 = holder.getView(R.id.type_tv2);
                final EditText price1_et = holder.getView(R.id.price1_et);
                final EditText price2_et = holder.getView(R.id.price2_et);

                // Both tuple members are cast to DetailBean; handleMsg only ever puts DetailBean
                // objects into them.
                final HomeStaffTaskResult.DetailBean detailBean1 = (HomeStaffTaskResult.DetailBean) two.first;
                final HomeStaffTaskResult.DetailBean detailBean2 = (HomeStaffTaskResult.DetailBean) two.second;

                nameTv1.setText(detailBean1.getName());
                price1_et.setText(detailBean1.getTarget());

                price1_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                price2_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                // A null name marks the empty partner that handleMsg adds for an odd count. The
                // right half is then made INVISIBLE rather than GONE, so the row keeps its
                // two-column spacing.
                if (detailBean2.getName() == null) {
                    nameTv2.setVisibility(View.INVISIBLE);
                    price2_et.setVisibility(View.INVISIBLE);
                } else {
                    nameTv2.setText(detailBean2.getName());
                    price2_et.setText(detailBean2.getTarget());

                    // Is_blauer 1 disables the field, shows the type label and draws the name in
                    // red; any other value re-enables it. Both branches set every property, so a
                    // bind never keeps the previous state.
                    if (detailBean2.getIs_blauer() == 1) {
                        typeTv2.setVisibility(View.VISIBLE);
                        nameTv2.setTextColor(mContext.getResources().getColor(R.color.red_));
                        price2_et.setEnabled(false);
                    } else {
                        price2_et.setEnabled(true);
                        typeTv2.setVisibility(View.GONE);
                        nameTv2.setTextColor(mContext.getResources().getColor(R.color.narmal));
                    }
                }


                if (detailBean1.getIs_blauer() == 1) {
                    price1_et.setEnabled(false);
                    typeTv1.setVisibility(View.VISIBLE);
                    nameTv1.setTextColor(mContext.getResources().getColor(R.color.red_));
                } else {
                    price1_et.setEnabled(true);
                    typeTv1.setVisibility(View.GONE);
                    nameTv1.setTextColor(mContext.getResources().getColor(R.color.narmal));
                }


                // Every keystroke is copied into the bean, so sendEdit sees the edited value
                // without reading the views back.
                price1_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        detailBean1.setTarget(text.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Focusing a field whose target is exactly "0.00" clears it so a fresh number can
                // be typed; the empty text also reaches the bean through the watcher above.
                price1_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (detailBean1.getTarget().equals("0.00")) {
                                price1_et.setText("");
                            }
                        }
                    }
                });

                // Same write-back for the right-hand entry's bean.
                price2_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        detailBean2.setTarget(text.toString());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                price2_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (detailBean2.getTarget().equals("0.00")) {
                                price2_et.setText("");
                            }
                        }
                    }
                });
            }
        };
        nestFullListViews[index].setAdapter(adapter);
    }

    /**
     * Set for 5 seconds after each submit so further HOME_TARGET_OK events are ignored; a fresh
     * plan load also clears it.
     */
    private boolean isReSend = false;

    /**
     * Builds the edit request from the beans in result: each group gets a total from sumTaskInfo
     * and a uid:target list from detailInfo. Example: con entries uid 5 with target "10" and uid 7
     * with target "2.5" give con_detail "5:10_7:2.5" and a con_task formatted from 12.5.
     */
    private void sendEdit() {
        // Until a plan has loaded there are no beans to send, so a toast is shown instead.
        if (result == null) {
            showToast("暂无数据!");
            return;
        }
        if (isReSend) {
            return;
        }
        HomeStaffTaskReq req = new HomeStaffTaskReq();

        HomeStaffTaskResult.DataBean DataBean = result.getData();
        req.con_task = sumTaskInfo(DataBean.getCon().getDetail());
        req.con_detail = detailInfo(DataBean.getCon().getDetail());

        req.pro_task = sumTaskInfo(DataBean.getPro().getDetail());
        req.pro_detail = detailInfo(DataBean.getPro().getDetail());

        req.card_task = sumTaskInfo(DataBean.getCard().getDetail());
        req.card_detail = detailInfo(DataBean.getCard().getDetail());

        req.tuoke_task = sumTaskInfo(DataBean.getTuoke().getDetail());
        req.tuoke_detail = detailInfo(DataBean.getTuoke().getDetail());


        mDataBusiness.setIfShow(true);
        mDataBusiness.editBossMonthPlan(mHandler, EDIT_BOSS_MONTH_PLAN, req);

        // Closes the soft keyboard that the target fields may have left open.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }

        // Block repeated submissions for 5 seconds
        isReSend = true;
        // This Handler posts to the calling thread and clears the flag after 5000 ms. The inner
        // check only flips the flag while it is still set, so a reload that already cleared it
        // stays cleared.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isReSend) {
                    isReSend = !isReSend;
                }
            }
        }, 5000);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BOSS_MONTH_PLAN:
                // A reload clears the resend block without waiting for the 5-second timer.
                isReSend = false;
                result = (HomeStaffTaskResult) msg.obj;
                // Any failure while reading the groups, such as a null group or detail list, is
                // caught and shown as a toast; sections already bound keep their rows.
                try {
                    HomeStaffTaskResult.DataBean DataBean = result.getData();
                    List<HomeStaffTaskResult.DataBean.TuokeBean> list = new ArrayList<>();
                    list.add(DataBean.getCon());
                    list.add(DataBean.getPro());
                    list.add(DataBean.getCard());
                    list.add(DataBean.getTuoke());

                    for (int i = 0; i < list.size(); i++) {
                        List<HomeStaffTaskResult.DetailBean> newList = list.get(i).getDetail();
                        // The group's getSum text is shown as-is as the section total.
                        counts[i].setText(list.get(i).getSum());

                        // Pair up entries two per row; an odd last entry gets an empty partner
                        List<HomeStaffTaskResult.TwoTuple> newNestList = new ArrayList<>();
                        // Steps two at a time. Example: 5 entries give rows (0,1), (2,3) and (4,
                        // empty bean), while an empty detail list gives no rows.
                        for (int j = 0; j < newList.size(); j += 2) {
                            if ((j + 1) < newList.size()) {
                                newNestList.add(new HomeStaffTaskResult.TwoTuple(newList.get(j), newList.get(j + 1)));
                            } else {
                                newNestList.add(new HomeStaffTaskResult.TwoTuple(newList.get(j), new HomeStaffTaskResult.DetailBean()));
                            }

                        }
                        setNestFullListView(i, newNestList);
                    }
                } catch (Exception e) {
                    showToast("数据异常");
                }
                break;
            // After a save, other listeners are told to refresh through HOME_THREE_UPDATA, and the
            // plan is reloaded, which replaces result with the server's copy.
            case EDIT_BOSS_MONTH_PLAN:
                showToast("提交成功");
                mRxBus.post(new HomeEvent(HomeEvent.HOME_THREE_UPDATA));
                mDataBusiness.bossMonthPlan(mHandler, BOSS_MONTH_PLAN);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Submission is driven from outside: a HOME_TARGET_OK event on the bus calls sendEdit. The
        // subscription lasts until onDestroyView unregisters it.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                if (homeEvent.checkStatus == HomeEvent.HOME_TARGET_OK) {
                    sendEdit();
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
     * Joins entries as uid:target pairs separated by underscores and removes the trailing
     * underscore. Example: uid 3 with target "8" and uid 4 with target "" give "3:8_4:_", trimmed
     * to "3:8_4:". A null or empty list returns an empty string.
     */
    public String detailInfo(List<HomeStaffTaskResult.DetailBean> newList) {
        String info = "";
        if (newList == null || newList.isEmpty()) {
            return info;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (HomeStaffTaskResult.DetailBean detailBean : newList) {
            stringBuilder.append(detailBean.getUid()).append(":").append(detailBean.getTarget()).append("_");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Sums the targets as doubles and formats the result with getOneDecimal. An empty target, as
     * left by the focus clear, counts as 0. Returns "0" for a null or empty list, or when any
     * target fails to parse.
     */
    public String sumTaskInfo(List<HomeStaffTaskResult.DetailBean> newList) {
        if (newList == null || newList.isEmpty()) {
            return "0";
        }
        // Example: targets "10", "" and "2.5" sum to 12.5 before formatting.
        Double sum = 0.0;
        try {
            for (HomeStaffTaskResult.DetailBean detailBean : newList) {
                if (StringUtils.isNotNull(detailBean.getTarget())) sum += Double.valueOf(detailBean.getTarget());
            }
            return StringUtils.getOneDecimal(String.valueOf(sum));
        } catch (Exception e) {
            return "0";
        }

    }

    /**
     * With a single value, ofFloat starts from the view's current rotation and turns it to point
     * degrees over 500 ms, so repeated toggles swing between 0 and 90.
     */
    public void startRotation(View view, float point) {
        ObjectAnimator animator =
                ObjectAnimator
                        .ofFloat(view, "rotation", point);

        animator.setDuration(500);
        animator.start();
    }
}
