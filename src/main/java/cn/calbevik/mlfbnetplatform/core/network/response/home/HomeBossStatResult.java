/*
 * Holds a home dashboard statistics response as one DataBean of nested beans: a_info, b_info,
 * c_info and active_info give plan_num, actual_num and actual_busi; customer_task, con_task,
 * pro_task and sale_task give plan, actual and diff; newbee_info gives actual figures only;
 * type_info lists per-type rows. Every value is a string, and nothing here computes diff from plan
 * and actual or checks that they agree. Each nested field is null until its setter runs, and
 * accessors return the stored reference.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class HomeBossStatResult extends BaseResponse {

    /**
     * Null until setData runs, so callers check getData before reaching into the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * AInfoBean, BInfoBean, CInfoBean and ActiveInfoBean have the same three fields but are
         * distinct types, so one cannot be passed where another is expected and a change to one
         * shape must be repeated by hand in the others.
         */
        private AInfoBean a_info;
        private BInfoBean b_info;
        private CInfoBean c_info;
        private ActiveInfoBean active_info;
        private CustomerTaskBean customer_task;
        /**
         * con_task, pro_task and sale_task share ConTaskBean, so adding a field to it changes all
         * three, while customer_task has its own type with an extra actual_busi.
         */
        private ConTaskBean con_task;
        private ConTaskBean pro_task;
        private ConTaskBean sale_task;

        /**
         * NewbeeInfoBean has no plan_num, unlike the info beans above, so there is no plan to
         * compare newbee figures against.
         */
        private NewbeeInfoBean newbee_info;
        /**
         * May be null or empty; each entry is an independent TypeInfoBean, and nothing here stops
         * two entries from sharing a type_name.
         */
        private List<TypeInfoBean> type_info;

        public List<TypeInfoBean> getType_info() {
            return type_info;
        }

        public void setType_info(List<TypeInfoBean> type_info) {
            this.type_info = type_info;
        }

        public CustomerTaskBean getCustomer_task() {
            return customer_task;
        }

        public void setCustomer_task(CustomerTaskBean customer_task) {
            this.customer_task = customer_task;
        }

        public ConTaskBean getCon_task() {
            return con_task;
        }

        public void setCon_task(ConTaskBean con_task) {
            this.con_task = con_task;
        }

        public ConTaskBean getPro_task() {
            return pro_task;
        }

        public void setPro_task(ConTaskBean pro_task) {
            this.pro_task = pro_task;
        }

        public ConTaskBean getSale_task() {
            return sale_task;
        }

        public void setSale_task(ConTaskBean sale_task) {
            this.sale_task = sale_task;
        }

        public AInfoBean getA_info() {
            return a_info;
        }

        public void setA_info(AInfoBean a_info) {
            this.a_info = a_info;
        }

        public BInfoBean getB_info() {
            return b_info;
        }

        public void setB_info(BInfoBean b_info) {
            this.b_info = b_info;
        }

        public CInfoBean getC_info() {
            return c_info;
        }

        public void setC_info(CInfoBean c_info) {
            this.c_info = c_info;
        }

        public ActiveInfoBean getActive_info() {
            return active_info;
        }

        public void setActive_info(ActiveInfoBean active_info) {
            this.active_info = active_info;
        }

        public NewbeeInfoBean getNewbee_info() {
            return newbee_info;
        }

        public void setNewbee_info(NewbeeInfoBean newbee_info) {
            this.newbee_info = newbee_info;
        }

        /**
         * Per-type row with plan_num, actual_num, actual_busi and type_name, all strings the
         * caller must parse.
         */
        public static class TypeInfoBean {
            private String plan_num;
            private String actual_busi;
            private String type_name;
            private String actual_num;

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }
        }

        public static class NewbeeInfoBean {
            private String actual_busi;
            private String actual_num;

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }

        /**
         * Same shape as AInfoBean, BInfoBean and CInfoBean but its own class, so code reading
         * plan_num here cannot share one method with them without a common type.
         */
        public static class ActiveInfoBean {
            private String plan_num;
            private String actual_num;
            private String actual_busi;

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }

        /**
         * Same fields and rules as AInfoBean; a caller still checks getC_info for null before
         * using these getters.
         */
        public static class CInfoBean {
            private String plan_num;
            private String actual_num;
            private String actual_busi;

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }

        /**
         * Same fields and rules as AInfoBean; getB_info may return null.
         */
        public static class BInfoBean {
            private String plan_num;
            private String actual_num;
            private String actual_busi;

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }

        /**
         * All three fields are strings and start null, so a ratio such as actual_num over plan_num
         * needs a null check and a zero check: a plan of "0" would divide by zero once parsed.
         */
        public static class AInfoBean {
            private String plan_num;
            private String actual_num;
            private String actual_busi;

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getActual_num() {
                return actual_num;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }

        /**
         * plan, actual and diff are independent strings; with plan "100" and actual "80", getDiff
         * still returns only what setDiff was last given, so the three can disagree.
         */
        public static class ConTaskBean {
            private String plan;
            private String actual;
            private String diff;

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public String getDiff() {
                return diff;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }
        }

        /**
         * Like ConTaskBean with an added actual_busi; the two classes are unrelated, so a
         * ConTaskBean cannot stand in for this one.
         */
        public static class CustomerTaskBean {
            private String plan;
            private String actual;
            private String diff;
            private String actual_busi;

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public String getDiff() {
                return diff;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }

            /**
             * Only customer_task carries actual_busi among the task beans; ConTaskBean has no such
             * field.
             */
            public String getActual_busi() {
                return actual_busi;
            }

            public void setActual_busi(String actual_busi) {
                this.actual_busi = actual_busi;
            }
        }
    }
}
