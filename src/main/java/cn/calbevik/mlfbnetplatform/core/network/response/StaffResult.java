/*
 * Wraps the staff list answer two levels deep, as data.list of Staff entries. getData() can be
 * null before the list is reached.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;
import cn.calbevik.mlfbnetplatform.bean.Staff;

import java.util.List;

/**
 * 员工列表
 */
public class StaffResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries arrive in server order; sorting by Staff.compareTo happens only after their
         * pinyin has been set.
         */
        private List<Staff> list;

        public List<Staff> getList() {
            return list;
        }
    }
}
