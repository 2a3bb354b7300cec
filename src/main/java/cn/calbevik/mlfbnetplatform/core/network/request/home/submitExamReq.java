package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;

import java.util.List;

/**
 * 提交考试答案: the exam, the submit id from the start answer, and one entry per answered question.
 */
public class submitExamReq extends BaseMicroserviceR {
    public int exam_id;
    public int submit_id;
    /**
     * 1 when the answers are handed in because the time ran out.
     */
    public int overtime_submit;
    private List<Questions> questions;

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    /**
     * A fill-in question carries fill_answer; a choice question carries the chosen option indexes
     * in choose_answer, e.g. "1,3,".
     */
    public static class Questions {
        private int question_id;
        private String fill_answer;
        private String choose_answer;

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setFill_answer(String fill_answer) {
            this.fill_answer = fill_answer;
        }

        public void setChoose_answer(String choose_answer) {
            this.choose_answer = choose_answer;
        }
    }
}
