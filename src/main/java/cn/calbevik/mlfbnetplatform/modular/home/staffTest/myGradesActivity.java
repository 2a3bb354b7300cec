/*
 * Shows an exam result passed in through the intent: a pass or fail icon, score, rank, right
 * answers, totals, and a grid of per-question scores. Three buttons leave this screen for another
 * one: back to questionListActivity, staffTestActivity to review the answers, or staffTestActivity
 * to take the exam again. No request is made here; all data comes from the staffGradesResult
 * extra.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffGradesResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class myGradesActivity extends BaseActivity {
    /**
     * Assigned by myGradesActivity_ViewBinding from the activity_mygrades views.
     */
    TextView right_question, grades_total, my_grades, my_score, grades_people, grades_question, backlistButn, checkanswerButn, againButn;
    RecyclerView middle_showquestion;
    ImageView grades_state;
    protected Toolbar tool_bar;
    private staffGradesResult gradeResult;
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygrades;
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "我的成绩");
        Bundle getGetBundle = getIntent().getExtras();
        // Requires a staffGradesResult under "getGrade". With no extras, getGetBundle is null and
        // this line throws.
        gradeResult = (staffGradesResult) getGetBundle.getSerializable("getGrade");
        // is_pass 0 shows the fail icon; any other value shows the pass icon.
        if (gradeResult.getData().getIs_pass() == 0) {
            grades_state.setImageResource(R.drawable.testnpass);
        } else {
            grades_state.setImageResource(R.drawable.testpass);
        }
        my_score.setText(String.valueOf(gradeResult.getData().getScore()));
        my_grades.setText("第" + gradeResult.getData().getRank() + "名");
        right_question.setText(String.valueOf(gradeResult.getData().getRight_count()));
        grades_total.setText("总分:" + gradeResult.getData().getTotal_score());
        grades_people.setText("参与人数:" + gradeResult.getData().getJoin_people());
        grades_question.setText("答题数:" + gradeResult.getData().getQuestions_count());

        backlistButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("isExam", "1");
                // onBackPressed runs first, so this screen is left before the next one is opened.
                onBackPressed();
                gotoActivity(questionListActivity.class, bundle);
            }
        });
        checkanswerButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看答案
                Bundle bundle = new Bundle();
                // The review passes the examinee record id with ExamType "1". The retake below
                // passes the record's exam_id with ExamType "0".
                bundle.putInt("ExamID", gradeResult.getData().getExaminee_record().getId());
                bundle.putString("ExamType", "1");
                bundle.putInt("isShowA", gradeResult.getData().getExaminee_record().getIs_display());
                onBackPressed();
                gotoActivity(staffTestActivity.class, bundle);
            }
        });
        againButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再考一次
                Bundle bundle = new Bundle();
                bundle.putInt("ExamID", gradeResult.getData().getExaminee_record().getExam_id());
                bundle.putString("ExamType", "0");
                bundle.putInt("isShowA", gradeResult.getData().getExaminee_record().getIs_display());
                onBackPressed();
                gotoActivity(staffTestActivity.class, bundle);

            }
        });
        adapter = new gradesAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewSV(mContext, middle_showquestion, adapter, 5);

        String[] gradeslist = mContext.getResources().getStringArray(R.array.grades_index_list);
        List<Pair<String, String>> myGrades = new ArrayList<>();
        // Builds one pair per question: the label at the same index of grades_index_list, and the
        // score only when result is 1, otherwise "0". For example, a right second question worth 5
        // gives (gradeslist[1], "5"). The array must have at least as many entries as there are
        // questions, or gradeslist[j] throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < gradeResult.getData().getQuestions().size(); j++) {
            staffGradesResult.ListBean qDate = gradeResult.getData().getQuestions().get(j);
            if (qDate.getResult() == 1) {
                myGrades.add(new Pair<>(gradeslist[j], Integer.toString(qDate.getScore())));
            } else {
                myGrades.add(new Pair<>(gradeslist[j], "0"));
            }
        }
        adapter.updateItems(myGrades);


    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Each row shows the pair's first value as the label and its second value as the score.
     */
    private class gradesAdapter extends BaseQuickAdapter<Pair<String, String>> {
        public gradesAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder holder, Pair<String, String> item) {
            TextView index = holder.getView(R.id.grades_index);
            TextView score = holder.getView(R.id.grades_content);
            index.setText(item.first);
            score.setText(item.second);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_grades_score;
        }
    }

}
