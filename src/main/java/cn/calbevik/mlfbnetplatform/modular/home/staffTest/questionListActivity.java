/*
 * Lists exams in one of two modes chosen by the isExam extra. With "0" it shows the user's exam
 * and vote records a page at a time; with any other value it shows the current online exams from a
 * single request. initView picks the adapter and the click handling for the mode. requestData
 * sends the matching request, and handleMsg receives the reply through the handler, using the
 * message code to tell the two replies apart. The page number is held in offset, starts at 1 and
 * moves forward after each page of records arrives. Tapping a row opens either the exam screen or
 * the vote results screen, with the extras those screens read.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.request.home.staffExamReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffListResult.ListBean;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffListResult.Records;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;
import cn.calbevik.mlfbnetplatform.util.SwipeRefreshHelper;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/****
 * 员工考试
 *****/
public class questionListActivity extends RecyclerViewActivity {
    /**
     * Mode flag from the launching intent. It is compared with "0" and "1" throughout, so it must
     * not be null.
     */
    private String viewType;
    /**
     * Handler message codes for the records reply and the online exams reply; handleMsg switches
     * on them.
     */
    private final int myTest_LIST = 0x01;
    private final int testOnline_LIST = 0x02;
    private final int beginExam = 0x03;
    private staffListResult examTabResult;
    private List<ListBean> testList = new ArrayList<>();
    private List<staffListResult.ListBean> mytList = new ArrayList<>();

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        viewType = extras.getString("isExam");
        // Pages are numbered from 1; requestData sends offset as the page and count as the page
        // size.
        offset = 1;

        String title = viewType.equals("0") ? "我的考试":"在线考试";
        initToolBar(tool_bar, true, title);
        super.initView();
        // The empty view stays hidden until a reply shows that there is nothing to list.
        mEmptyLayout.hide();
        //0我的考试  1在线考试
        if (viewType.equals("0")){
            mAdapter = new MyAdaptersec(mContext);
            if (mSwipeRefresh != null) {
                SwipeRefreshHelper.enableRefresh(mSwipeRefresh,false);
            }
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

            if (viewType.equals("0")) {
                // Another page of records is requested when the list asks for more. The page
                // number itself is advanced in handleMsg when a page arrives.
                mAdapter.setRequestDataListener(new OnRequestDataListener() {
                    @Override
                    public void onLoadMore() {
                        offset = offset++;
                        requestData();
                    }
                });
            }

            mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Records dataBean = (Records) mAdapter.getItem(position);
                    // Type 1 records are exams and open the exam screen with ExamType "1". Any
                    // other type is a vote and opens its results with the examID and showPro keys
                    // that myVoteActivity reads.
                    if (dataBean.getType() == 1){

                        Bundle bundle = new Bundle();
                        bundle.putInt("ExamID", dataBean.getId());
                        bundle.putString("ExamType", "1");
                        bundle.putInt("isShowA", dataBean.getIs_display());
                        gotoActivity(staffTestActivity.class, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("examID", dataBean.getId());
                        bundle.putInt("showPro", dataBean.getIs_display());
                        gotoActivity(myVoteActivity.class, bundle);
                    }
                }
            });
        }else {
            mAdapter = new MyAdapter(mContext);
            if (mSwipeRefresh != null) {
                SwipeRefreshHelper.enableRefresh(mSwipeRefresh,false);
            }
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

            mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ListBean dataBean = (ListBean) mAdapter.getItem(position);
                    // Only state 3 exams can be entered. State 2 shows a not-started toast, and
                    // other states do nothing. A state 3 exam that was already answered and is not
                    // repeatable is stopped here with a toast.
                    if (dataBean.getState()==3) {
                        if (dataBean.getIs_answer()==1 && dataBean.getIs_repeat()==0){
                            showToast("本套试题，您已经参加过了！");
                            return;
                        }
                            Bundle bundle = new Bundle();
                            bundle.putInt("ExamID", dataBean.getId());
                            // ExamType "0" marks an exam entered from the online list, where the
                            // records list sends "1".
                            bundle.putString("ExamType", "0");
                            bundle.putInt("isShowA", dataBean.getIs_display());
                            gotoActivity(staffTestActivity.class, bundle);


                    }else if (dataBean.getState() == 2) {
                        showToast("考试还未开始，敬请期待！");
                    }
                }
            });
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Only the records mode loads through this refresh hook; the online list reloads in
        // onResume instead.
        if (viewType.equals("0")){
            requestData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The online list is fetched again each time the screen comes back to the foreground, so
        // exam states and answered flags are read fresh on every return.
        if (viewType.equals("1")){
            requestData();
        }
    }

    @Override
    public void getData() {
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case myTest_LIST:
                hideLoading();
                examTabResult = (staffListResult) msg.obj;

                List<Records> data = examTabResult.getData().getRecords();
                if (data != null) {
                    if (mAdapter != null) {
                        // offset moves to the next page only after a non-null page of records has
                        // arrived.
                        offset++;
                        mAdapter.loadComplete();
                        // addItems appends the new page after the rows already shown.
                        mAdapter.addItems(data);
                    }
                    // With no rows at all, the empty view is shown. Otherwise a page shorter than
                    // count ends paging: with count 10, a page of 7 records means there are no
                    // more pages.
                    if (mAdapter.getItemCount() == 0) {
                        // 3: no-data status
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    } else if (data.isEmpty() || data.size() < count) {
                        mAdapter.noMoreData();
                    }

                } else {
                    mEmptyLayout.setEmptyStatus(3);
                    mAdapter.setEmptyView(mEmptyLayout);
                }

                break;
            case testOnline_LIST:
                hideLoading();
                examTabResult = (staffListResult) msg.obj;

                if (examTabResult.getData() != null){

                    List<ListBean> testList = examTabResult.getData().getExams();
                    if (testList != null) {
                        if (mAdapter != null) {
                            // The whole online list is replaced on each reply instead of appended,
                            // because that list is not paged.
                            mAdapter.updateItems(testList);
                        }

                    }
                    // When ListUtil.isNull reports the list, the empty view is attached. A null
                    // list skips the update above, so earlier rows stay in the adapter.
                    if (ListUtil.isNull(testList)) {
                        mEmptyLayout.setEmptyStatus(3);
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(mEmptyLayout);
                        }
                    }

                }else {
                    mEmptyLayout.setEmptyStatus(3);
                }


                break;
        }
    }

    public void requestData() {
        showLoading();
        // Records mode sends the page number and page size. The online exams request is sent with
        // no fields set.
        if (viewType.equals("0")) {
            staffExamReq req = new staffExamReq();
            req.page = offset;
            req.page_size = count;
            mDataBusiness.setIfShow(false);
            mDataBusiness.myExamList(handler, myTest_LIST, req);
        } else {

            BaseMicroserviceR req = new BaseMicroserviceR();
            mDataBusiness.setIfShow(false);
            mDataBusiness.getexamList(handler, testOnline_LIST, req);
        }

    }

    public class MyAdaptersec extends BaseQuickAdapter<Records> {

        public MyAdaptersec(Context context) {
            super(context);
        }

        public MyAdaptersec(Context context, List<Records> datas) {
            super(context, datas);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_stafftest;
        }

        @Override
        protected void convert(BaseViewHolder holder, Records item) {
            TextView testTitle = holder.getView(R.id.testTitle); //标题
            TextView testDate = holder.getView(R.id.testDate);  //考试日期
            TextView testTime = holder.getView(R.id.testTime);  //考试时间
            TextView testGetCoin = holder.getView(R.id.testGetCoin); //获得币
            TextView testScore = holder.getView(R.id.testScore);
            ImageView testStateImage = holder.getView(R.id.testStateImage);

            testTitle.setText(item.getName());
            testDate.setText(TimeUtils.timeStampDate(item.getCreated()));
            // Time spent, in seconds, is submit_time minus start_time; both are numeric strings,
            // and Integer.parseInt throws on any other text.
            int timeRun = Integer.parseInt(item.getSubmit_time()) - Integer.parseInt(item.getStart_time());
            int minutes = timeRun / 60;
            int seconds;
            // Formats the time as mm:ss with zero padding. For example, 125 seconds gives minutes
            // 2 and seconds 5, so "02:05"; 725 seconds gives "12:05" from the second branch.
            // seconds is assigned only when minutes is below 10, so the later branches compute
            // timeRun % 60 again.
            if (minutes < 10 && (seconds=(timeRun % 60)) < 10) {
                //如果分和秒都小于10,分钟补为两位
                testTime.setText("0" + String.valueOf(minutes) + ":" + "0" + String.valueOf(seconds));
            } else if ((timeRun % 60) < 10) {
                //如果只是秒小于10
                testTime.setText(String.valueOf(minutes) + ":" + "0" + String.valueOf(timeRun % 60));
            } else if (minutes < 10) {
                //如果只是分小于10
                testTime.setText("0" + String.valueOf(minutes) + ":" + String.valueOf(timeRun % 60));
            } else {
                testTime.setText(String.valueOf(minutes) + ":" + String.valueOf(timeRun % 60));
            }

            testGetCoin.setText(String.valueOf(item.getCoin()));
            testScore.setText(String.valueOf(item.getScore()));

            // is_pass 1 shows the pass badge and a red score. Any other value shows the fail badge
            // and the normal text colour, which also resets a recycled row.
            if (item.getIs_pass()==1) {
                testStateImage.setImageResource(R.drawable.testpassc);
                testScore.setTextColor(getResources().getColor(R.color.red_));
            } else {
                testStateImage.setImageResource(R.drawable.testnpassc);
                testScore.setTextColor(getResources().getColor(R.color.text_color));
            }
        }

    }

    public class MyAdapter extends BaseQuickAdapter<ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ListBean> datas) {
            super(context, datas);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_mytest;
        }

        @Override
        protected void convert(BaseViewHolder holder, ListBean item) {

            LinearLayout mytestCell = holder.getView(R.id.my_testCell);
            TextView testTitle = holder.getView(R.id.testTitle);
            TextView testDate = holder.getView(R.id.testDate);
            TextView testTime = holder.getView(R.id.testTime);
            TextView testGetCoin = holder.getView(R.id.testGetCoin);

            TextView testStateTitle = holder.getView(R.id.testStateTitle);
            TextView buttonRule = holder.getView(R.id.ruleButton);

            testTitle.setText(item.getName());
            // Start and end timestamps are both formatted by TimeUtils and joined into a single
            // range string.
            String date1 = TimeUtils.timeStamp2Date(item.getStart_time());
            String date2 = TimeUtils.timeStamp2Date(item.getEnd_time());
            testDate.setText(date1 + " 至 " + date2);
            testTime.setText(String.valueOf(item.getDuration())+"分钟");
            // The pass score is shown in the testGetCoin view, and the leading space is part of
            // the displayed text.
            String passScore = " "+item.getPass_score();
            testGetCoin.setText(String.valueOf(passScore));


            // Clears any red background a recycled row kept from an earlier state 3 item, before
            // the state check below decides whether to set it again.
            mytestCell.setBackgroundResource(0);
            int state = item.getState();
            switch (state){
                case 2:
                    testStateTitle.setText("即将开始");
                    testStateTitle.setBackgroundResource(R.drawable.testover);
                    break;

                case 3:
                    // Within state 3: not answered shows start, and answered but repeatable shows
                    // retake, both on a red row. Answered and not repeatable shows done and keeps
                    // the cleared background.
                    if (item.getIs_answer()==0) {
                        testStateTitle.setText("开始考试");
                        testStateTitle.setBackgroundResource(R.drawable.teststart);
                        mytestCell.setBackgroundColor(getResources().getColor(R.color.test_backred));

                    }
                    else if ( item.getIs_answer()==1 && item.getIs_repeat() ==1){
                        testStateTitle.setText("再考一次");
                        testStateTitle.setBackgroundResource(R.drawable.testrepeat);
                        mytestCell.setBackgroundColor(getResources().getColor(R.color.test_backred));

                    }else if(item.getIs_answer()==1 && item.getIs_repeat()==0){
                        testStateTitle.setText("答题完毕");
                        testStateTitle.setBackgroundResource(R.drawable.testanswer);
                    }

                    break;
                case 4:
                    testStateTitle.setText("考试结束");
                    testStateTitle.setBackgroundResource(R.drawable.testover);
                    break;

            }

            // Opens the exam's rule text as HTML in the web view screen, titled as exam rules; the
            // item bound to this row is read when the button is tapped.
            buttonRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String htmlstr = item.getRule();
                    Bundle bundle = new Bundle();
                    bundle.putString("htmlstr", htmlstr);
                    bundle.putString("title", "考试规则");

                    gotoActivity(WebViewActivity.class, bundle);

                }
            });


        }
    }


}
