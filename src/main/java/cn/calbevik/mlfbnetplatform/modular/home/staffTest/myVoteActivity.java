/*
 * Shows the answers recorded for one vote, grouped by question, with optional percentage bars.
 * initView reads the exam id and the display flag from the launching intent and sets up the
 * adapter. getData requests the answers for that id. The reply comes back through the handler to
 * handleMsg, which flattens it with framerWithData. framerWithData numbers and scores each option
 * and passes the flat list to MyAdapter. MyAdapter draws a question heading only where the
 * question changes, so rows must stay grouped by question in that list.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffAnswerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffTestStartResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffTestStartResult.ListBean;
import cn.calbevik.mlfbnetplatform.util.SwipeRefreshHelper;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class myVoteActivity extends RecyclerViewActivity {
    /**
     * Message code sent with the answers request and matched in handleMsg; messages with any other
     * code are ignored here.
     */
    private final int myVote_LIST = 0x01;
    private int[] colorArray;
    private int exam_id;
    private int showPro;
    /**
     * Flat list of option rows for all questions, in the order of the questions list, that feeds
     * the adapter.
     */
    private List<ListBean> answerList;
    /**
     * Last reply from the answers request; framerWithData reads its questions, its answers and its
     * total vote count.
     */
    private staffAnswerResult dataBean;


    @Override
    public void initView() {
        answerList = new ArrayList<>();
        initToolBar(tool_bar, true, "我的投票");

        Bundle extras = getIntent().getExtras();
        // Sent as record_id by getData; Bundle.getInt gives 0 when the key is absent.
        exam_id = extras.getInt("examID");
        // showPro 1 turns on the per-option percentage bars. Any other value hides them.
        showPro = extras.getInt("showPro");

        //6套进度条背景数据
        colorArray = new int[] {getResources().getColor(R.color.vote1), getResources().getColor(R.color.vote2), getResources().getColor(R.color.vote3),getResources().getColor(R.color.vote4),getResources().getColor(R.color.vote5),getResources().getColor(R.color.vote6)};
        // An option with arrayIndex k uses colorArray[k-1]. With showPro 1, arrayIndex must stay
        // between 1 and 6.



        mAdapter = new MyAdapter(mContext);

        if (mSwipeRefresh != null) {
            // Pull-to-refresh is switched off for this list.
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh,false);
        }
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    public void getData() {
        BaseMicroserviceR req = new BaseMicroserviceR();
        req.record_id = exam_id;
        mDataBusiness.setIfShow(false);
        mDataBusiness.EXAMANSWERS(handler,myVote_LIST,req);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == myVote_LIST){
            hideLoading();
            // The reply object is cast to staffAnswerResult, and the rows are then built from it.
            dataBean = (staffAnswerResult) msg.obj;
            framerWithData();
        }

    }

    /**
     * Matches answers to questions by question_id, scanning the whole answer list once for each
     * question, so rows come out grouped in question order. An answer whose question_id matches no
     * question is never added.
     */
    public void framerWithData(){
        List<staffTestStartResult.DataBean> questionsArray = dataBean.getData().getQuestions();
        List<ListBean> testList = dataBean.getData().getAnswers();

        for (staffTestStartResult.DataBean dataBean1 : questionsArray) {

            List<ListBean> qusArray = new ArrayList<>();

            // Option number within the current question, starting at 1 for the first match; the
            // adapter turns it into a letter and a bar colour.
            int index = 0;
            for (int n = 0; n < testList.size(); n++) {
                ListBean answer = testList.get(n);



                if (dataBean1.getQuestion_id().equals(answer.getQuestion_id())) {
                    index++;

                    // Share of all votes as a percentage: 3 choices out of a total of 8 gives
                    // 37.5, which the format below writes as "37.50". A total of 0 gives 0 instead
                    // of dividing by zero.
                    double j = dataBean.getData().getTotal_count() == 0 ? 0 : ((double) answer.getChoose_count()/ (double) dataBean.getData().getTotal_count()) * 100;
                    // Locale.US keeps the decimal separator a dot, so the adapter's
                    // Double.parseDouble can read the text back.
                    String a = String.format(Locale.US, "%.2f",new BigDecimal(j));
                    answer.setProportion(a);
                    answer.setArrayIndex(index);
                    // Type "5" marks a multiple-choice question. Either suffix is four characters
                    // long, which the adapter relies on when it styles the last four characters.
                    if (dataBean1.getType().equals("5")){
                        answer.setQuestionStr(dataBean1.getSubject() +"(多选)");
                    }else {
                        answer.setQuestionStr(dataBean1.getSubject()+"(单选)");
                    }

                    qusArray.add(answer);
                }
                // After the last answer has been checked, the question's matches are stored on it
                // and appended to the rows. With an empty answer list this never runs and no rows
                // are added.
                if (testList.size() - 1 == n) {
                    dataBean1.setAnswerArray(qusArray);
                    answerList.addAll(qusArray);

                }
            }
        }
        mAdapter.updateItems(answerList);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public class MyAdapter extends BaseQuickAdapter<staffTestStartResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<staffTestStartResult.ListBean> datas) {
            super(context, datas);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_my_vote;
        }

        @Override
        protected void convert(BaseViewHolder holder, staffTestStartResult.ListBean item) {
            TextView myVoteTitle = holder.getView(R.id.myVoteTitle);
            TextView vote_answer = holder.getView(R.id.my_vote_answer);
            ImageView answer_right = holder.getView(R.id.my_vote_right);
            LinearLayout vote_pro = holder.getView(R.id.my_vote_pro);
            ProgressBar vote_probar = holder.getView(R.id.my_vote_probar);
            TextView vote_protext = holder.getView(R.id.my_vote_protext);

            // Position within the data list, excluding header rows. The first data row always gets
            // a heading; each later row gets one only when its question differs from the row
            // above.
            if (holder.getAdapterPosition()-getHeaderViewsCount()==0) {
                myVoteTitle.setVisibility(View.VISIBLE);

                SpannableString spanText = new SpannableString(item.getQuestionStr());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#BBBBBB"));
                // The last four characters are the single-choice or multiple-choice suffix, drawn
                // at 30 pixels in grey.
                spanText.setSpan(new AbsoluteSizeSpan(30),spanText.length()-4,spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(redSpan,spanText.length()-4,spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                myVoteTitle.setText(spanText);

            }else if (mData.get(holder.getAdapterPosition()-getHeaderViewsCount()-1).getQuestion_id().equals(item.getQuestion_id())){
                myVoteTitle.setVisibility(View.GONE);

            }else {
                myVoteTitle.setVisibility(View.VISIBLE);

                SpannableString spanText = new SpannableString(item.getQuestionStr());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#BBBBBB"));
                spanText.setSpan(new AbsoluteSizeSpan(30),spanText.length()-4,spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(redSpan,spanText.length()-4,spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                myVoteTitle.setText(spanText);

            }
            // Adds 64 to the option number to get a capital letter: 1 becomes A and 2 becomes B.
            vote_answer.setText(((char)(item.getArrayIndex()+64)) + "、" +item.getAnswer());

            if (item.getIs_choose().equals("1")){
                answer_right.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the icon's space in the row.
                answer_right.setVisibility(View.INVISIBLE);
            }

            if (showPro ==1){
                vote_pro.setVisibility(View.VISIBLE);
                // Each row gets its own drawable, clipped from the left, so the progress level
                // reveals only that fraction of the colour and no other row's bar.
                vote_probar.setProgressDrawable(new ClipDrawable(new ColorDrawable(colorArray[item.getArrayIndex()-1]), Gravity.LEFT, ClipDrawable.HORIZONTAL));
                // The stored percentage is truncated to a whole number for the bar, so "37.50"
                // sets progress 37, while the label shows the full two-decimal text.
                vote_probar.setProgress((int)Double.parseDouble(item.getProportion()));
                vote_protext.setText(item.getProportion()+"%");
            }else {
                vote_pro.setVisibility(View.GONE);
            }


        }




    }
}
