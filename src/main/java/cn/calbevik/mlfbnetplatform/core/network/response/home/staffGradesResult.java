/*
 * Carries one examinee's exam result: a pass flag, score, rank and right-answer count, several
 * totals kept as strings, the examinee record with its display flag, and a per-question list of
 * results and scores. The outer class, DataBean and both nested types all implement Serializable,
 * so the fields declared here can pass through Java serialization in one piece. Any new nested
 * type added as a field must also implement Serializable, or writing the object throws
 * NotSerializableException.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 考试成绩 (microservice); passed whole to the grades screen.
 */
public class staffGradesResult extends BaseResponse implements Serializable {

    /**
     * Null until set, like every object field here; getData() returns the same reference each
     * time.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * is_pass 0 failed.
     */
    public static class DataBean implements Serializable {

        private int is_pass;
        private int score;
        /**
         * rank, total_score, join_people and questions_count are Strings, while score and
         * right_count are ints, so the string values need parsing before any numeric comparison.
         */
        private String rank;
        private int right_count;
        private String total_score;
        private String join_people;
        private String questions_count;
        private ExamineeRecordBean examinee_record;
        /**
         * questions holds ListBean, the sibling type declared at the outer class level, not a type
         * nested inside DataBean; it carries only a per-question result and score.
         */
        private List<ListBean> questions;

        public int getIs_pass() {
            return is_pass;
        }

        public int getScore() {
            return score;
        }

        public String getRank() {
            return rank;
        }

        public int getRight_count() {
            return right_count;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getJoin_people() {
            return join_people;
        }

        public String getQuestions_count() {
            return questions_count;
        }

        public ExamineeRecordBean getExaminee_record() {
            return examinee_record;
        }

        public List<ListBean> getQuestions() {
            return questions;
        }

        /**
         * type 2 ...; is_display 1 lets the answers be shown.
         */
        public static class ExamineeRecordBean implements Serializable {

            /**
             * id, exam_id, type and is_display are all ints, so checks such as is_display against
             * 1 compare numbers, not text.
             */
            private int id;
            private int exam_id;
            private int type;
            private int is_display;

            public int getId() {
                return id;
            }

            public int getExam_id() {
                return exam_id;
            }

            public int getType() {
                return type;
            }

            public int getIs_display() {
                return is_display;
            }
        }
    }

    /**
     * result 1 right.
     */
    public static class ListBean implements Serializable {

        /**
         * score here is per question and separate from DataBean.score; nothing in this class sums
         * one into the other.
         */
        private int result;
        private int score;

        public int getResult() {
            return result;
        }

        public int getScore() {
            return score;
        }
    }
}
