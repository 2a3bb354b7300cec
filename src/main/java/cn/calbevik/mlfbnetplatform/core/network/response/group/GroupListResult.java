package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 集团列表 (gid, name, image, exist_sid) and 集团类目 (id, title) share this item.
 */
public class GroupListResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * exist_sid "1" marks a group that holds the current store.
     */
    public static class DataBean {

        private String gid;
        private String name;
        private String image;
        private String exist_sid;
        private String id;
        private String title;

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getExist_sid() {
            return exist_sid;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
