/*
 * Declares the two element types used while taking an exam: a question and an answer option. A
 * question carries its id, type, required flag, subject, score and images. An option carries its
 * text, chosen and right flags, number and choose count. Both types have setters for the fields
 * the client changes: the question's short answer and option list, and an option's chosen flag,
 * array position, proportion and question text. Most values are Strings, so flags and types are
 * compared as text such as "1".
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * Item types of the exam: a question (DataBean) and an answer option (ListBean).
 */
public class staffTestStartResult extends BaseResponse {

    /**
     * type "2"/"5" multiple choice, "3" fill-in; shortAnswer and answerArray are kept by the
     * screens.
     */
    public static class DataBean {

        /**
         * Every question field is a String, including type and score, so type checks use equals on
         * text such as "2", and the score needs parsing before arithmetic.
         */
        private String question_id;
        private String type;
        private String is_must;
        private String subject;
        private String score;
        private String images;
        /**
         * shortAnswer is null until setShortAnswer stores text; the setter stores whatever it is
         * given, including null or an empty string.
         */
        private String shortAnswer;
        private List<ListBean> answerArray;

        public String getQuestion_id() {
            return question_id;
        }

        public String getType() {
            return type;
        }

        public String getIs_must() {
            return is_must;
        }

        public String getSubject() {
            return subject;
        }

        public String getScore() {
            return score;
        }

        public String getImages() {
            return images;
        }

        public String getShortAnswer() {
            return shortAnswer;
        }

        public void setShortAnswer(String shortAnswer) {
            this.shortAnswer = shortAnswer;
        }

        public List<ListBean> getAnswerArray() {
            return answerArray;
        }

        /**
         * The setter stores the passed list reference itself, so later changes made to that list
         * are seen through getAnswerArray().
         */
        public void setAnswerArray(List<ListBean> answerArray) {
            this.answerArray = answerArray;
        }
    }

    /**
     * is_choose "1" chosen, is_right "1" right; index is the option's number. arrayIndex,
     * proportion and questionStr are filled in by the screens.
     */
    public static class ListBean {

        private String question_id;
        private String answer;
        /**
         * is_choose is the only server-sent option field with a setter, so a choice is toggled in
         * place by storing "1" or another string.
         */
        private String is_choose;
        private String is_right;
        /**
         * index is the server's option number, while arrayIndex is a separate int set through
         * setArrayIndex; nothing here keeps the two equal.
         */
        private int index;
        /**
         * choose_count is an int with no setter, read as it arrived.
         */
        private int choose_count;
        private int arrayIndex;
        /**
         * proportion is a String, so any share computed on the client must be turned into text
         * before setProportion.
         */
        private String proportion;
        private String questionStr;

        public String getQuestion_id() {
            return question_id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(String is_choose) {
            this.is_choose = is_choose;
        }

        public String getIs_right() {
            return is_right;
        }

        public int getIndex() {
            return index;
        }

        public int getChoose_count() {
            return choose_count;
        }

        public int getArrayIndex() {
            return arrayIndex;
        }

        public void setArrayIndex(int arrayIndex) {
            this.arrayIndex = arrayIndex;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getQuestionStr() {
            return questionStr;
        }

        public void setQuestionStr(String questionStr) {
            this.questionStr = questionStr;
        }
    }
}
