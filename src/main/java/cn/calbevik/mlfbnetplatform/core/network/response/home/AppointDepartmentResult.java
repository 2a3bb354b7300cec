/*
 * Carries one flat list of departments, each an id, pid and name string. There are only getters,
 * so rows are read as delivered, and a missing list stays null.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 部门: one level of the department tree.
 */
public class AppointDepartmentResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String pid;
        private String name;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
