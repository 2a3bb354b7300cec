/*
 * Holds the response of a constitution test: data carries the stored result and the question list,
 * each question an id, title and answer string. Every field is read only through its getter and
 * has no default, so a key missing from the response leaves its field null.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 阿育吠陀体质测试
 */
public class ayurvedaTestResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * test_result is null while the customer has not been tested.
     */
    public static class DataBean {

        private TestResultBean test_result;
        /**
         * A missing question list stays null rather than empty, so check it before iterating.
         */
        private List<ListBean> question_list;

        public TestResultBean getTest_result() {
            return test_result;
        }

        public List<ListBean> getQuestion_list() {
            return question_list;
        }
    }

    /**
     * "a" wind, "b" fire, "c" water.
     */
    public static class TestResultBean {

        private String test_result;

        public String getTest_result() {
            return test_result;
        }
    }

    public static class ListBean {

        private String id;
        private String title;
        /**
         * The answer is returned exactly as stored; nothing here maps it to the letters listed on
         * TestResultBean.
         */
        private String answer;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
