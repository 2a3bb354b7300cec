package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.myGradesActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.questionListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.staffTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The online exam, opened from the home tab's 在线考试 (online exams) and as the Me tab opens it (my exams). */
public class ExamTest extends HomeTestBase {

    /** The exam list: "1" online exams from the home tab, "0" my exams started with the extra the Me tab gives. */
    private Activity exams(String tel, String isExam) {
        if (isExam.equals("1")) {
            return openFromHome(tel, "在线考试");
        }
        loginAs(tel);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), questionListActivity.class);
        i.putExtra("isExam", isExam);
        return start(questionListActivity.class, i);
    }

    /** Scrolls the recycler until a row shows the text, then taps that row. */
    private void tapRow(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; find(rv, text) == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            later(50);
        }
        clickRow(a, text);
    }

    /**
     * Starting an open exam (confirmed in mlfDialog), answering its three questions and
     * submitting shows the grades; the record then stands in my exams.
     */
    @Test
    public void takeAnExam() {
        Activity list = exams("13800000003", "1");
        waitText(list, "皮肤基础知识测试");
        tapRow(list, R.id.rv_news_list, "皮肤基础知识测试");
        Activity test = follow(list);
        assertEquals(staffTestActivity.class, test.getClass());
        Dialog confirm = newDialog(null, R.id.mlf_dialog_yes);
        assertEquals("您确定要开始作答吗?", ((TextView) confirm.findViewById(R.id.mlf_dialog_message)).getText().toString());
        confirm.findViewById(R.id.mlf_dialog_yes).performClick();

        waitText(test, "A、水分和油脂");
        tapRow(test, R.id.staff_answer, "A、水分和油脂");
        test.findViewById(R.id.nextButn).performClick();
        waitText(test, "A、泛红");
        tapRow(test, R.id.staff_answer, "A、泛红");
        tapRow(test, R.id.staff_answer, "B、刺痛");
        test.findViewById(R.id.nextButn).performClick();
        ((TextView) test.findViewById(R.id.staff_answer_et)).setText("UVB");
        test.findViewById(R.id.nextButn).performClick();

        Activity grades = follow(test);
        assertEquals(myGradesActivity.class, grades.getClass());
        assertEquals("100", text(grades, R.id.my_score));
        assertEquals("第1名", text(grades, R.id.my_grades));
        assertEquals("3", text(grades, R.id.right_question));

        Activity mine = exams("13800000003", "0");
        waitText(mine, "皮肤基础知识测试");
    }

    /** A required question left open stops the submit; an exam not yet begun can't be started. */
    @Test
    public void examRules() {
        Activity list = exams("13800000003", "1");
        waitText(list, "皮肤基础知识测试");
        tapRow(list, R.id.rv_news_list, "下月产品知识考核");
        assertEquals("考试还未开始，敬请期待！", lastToast());

        tapRow(list, R.id.rv_news_list, "皮肤基础知识测试");
        Activity test = follow(list);
        newDialog(null, R.id.mlf_dialog_yes).findViewById(R.id.mlf_dialog_yes).performClick();
        waitText(test, "A、水分和油脂");
        test.findViewById(R.id.jumpButn).performClick();
        test.findViewById(R.id.jumpButn).performClick();
        test.findViewById(R.id.jumpButn).performClick();
        assertEquals("第1题是必答题，请作答。", lastToast());
    }
}
