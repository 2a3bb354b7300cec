package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开始考试 (microservice): the exam, its questions and the answers given so far by question_id.
 */
public class examStartResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * id as a number text ("12" or "12.0"); duration in minutes; overtime_submit "1" hands in
     * when time is up.
     */
    public static class DataBean {

        private ExamBean exam;
        private List<staffTestStartResult.DataBean> questions;
        private HashMap<String, List<Map<String, Object>>> answers;
        private int submit_id;

        public ExamBean getExam() {
            return exam;
        }

        public List<staffTestStartResult.DataBean> getQuestions() {
            return questions;
        }

        public HashMap<String, List<Map<String, Object>>> getAnswers() {
            return answers;
        }

        public int getSubmit_id() {
            return submit_id;
        }

        public static class ExamBean {

            private String id;
            private String duration;
            private String overtime_submit;

            public String getId() {
                return id;
            }

            public String getDuration() {
                return duration;
            }

            public String getOvertime_submit() {
                return overtime_submit;
            }
        }
    }
}
