package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 员工任务分配: the targets of each staff member for consume, product, card and new clients.
 */
public class HomeStaffTaskResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TuokeBean con;
        private TuokeBean pro;
        private TuokeBean card;
        private TuokeBean tuoke;

        public TuokeBean getCon() {
            return con;
        }

        public TuokeBean getPro() {
            return pro;
        }

        public TuokeBean getCard() {
            return card;
        }

        public TuokeBean getTuoke() {
            return tuoke;
        }

        /**
         * One kind of target: its total and one row a staff member.
         */
        public static class TuokeBean {

            private String sum;
            private List<DetailBean> detail;

            public String getSum() {
                return sum;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }
        }
    }

    /**
     * A staff member's target as a money text such as "0.00"; is_blauer 1 marks a 美导.
     */
    public static class DetailBean {

        private String uid;
        private String name;
        private String target;
        private int is_blauer;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public int getIs_blauer() {
            return is_blauer;
        }
    }

    /**
     * Two values shown side by side in one row.
     */
    public static class TwoTuple<A, B> {

        public final A first;
        public final B second;

        public TwoTuple(A first, B second) {
            this.first = first;
            this.second = second;
        }
    }
}
