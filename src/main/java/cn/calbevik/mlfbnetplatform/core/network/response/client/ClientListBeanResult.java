/*
 * Holds one page of the customer list together with its totals: count, the Contact rows, a map of
 * counts per type and the TopBean counters. All fields are read through getters only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;
import cn.calbevik.mlfbnetplatform.bean.Contact;

import java.util.List;
import java.util.Map;

/**
 * 顾客列表 (one page); customer_type_num counts the customers of each type id.
 */
public class ClientListBeanResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is a primitive int, so it reads 0 when absent. list, customer_type_num and top
         * read null instead.
         */
        private int count;
        private List<Contact> list;
        /**
         * Keys are type ids as Strings. get returns null for a type with no entry, and unboxing
         * that straight to int throws.
         */
        private Map<String, Integer> customer_type_num;
        private TopBean top;

        public int getCount() {
            return count;
        }

        public List<Contact> getList() {
            return list;
        }

        public Map<String, Integer> getCustomer_type_num() {
            return customer_type_num;
        }

        public TopBean getTop() {
            return top;
        }
    }

    public static class TopBean {

        /**
         * These counts arrive as text rather than int, unlike count.
         */
        private String activate_num;
        private String not_arrived_num;

        public String getActivate_num() {
            return activate_num;
        }

        public String getNot_arrived_num() {
            return not_arrived_num;
        }
    }
}
