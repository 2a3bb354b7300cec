/*
 * Holds one DataBean that pairs answers, typed as staffTestStartResult.ListBean, with questions,
 * typed as staffTestStartResult.DataBean, plus an int total_count.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class staffAnswerResult extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<staffTestStartResult.ListBean> answers;
        private List<staffTestStartResult.DataBean> questions;
        /**
         * Stored on its own and reads 0 when unset. It is not derived from or checked against
         * either list's size, and nothing here matches answers to questions by index.
         */
        private int total_count;

        public void setAnswers(List<staffTestStartResult.ListBean> answers){
            this.answers = answers;
        }
        public List<staffTestStartResult.ListBean> getAnswers(){
            return this.answers;
        }
        public void setQuestions(List<staffTestStartResult.DataBean> questions){
            this.questions = questions;
        }
        public List<staffTestStartResult.DataBean> getQuestions(){
            return this.questions;
        }
        public void setTotal_count(int total_count){
            this.total_count = total_count;
        }
        public int getTotal_count(){
            return this.total_count;
        }
    }
}
