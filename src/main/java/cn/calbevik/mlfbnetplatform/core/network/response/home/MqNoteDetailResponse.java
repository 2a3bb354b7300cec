/*
 * Wraps a note's details two levels deep: data holds an MqNoteDetail, whose info field holds an
 * MqNoteData. MqNoteData has ids, text, share fields, counters and nested maps for goods,
 * activity, user and praise. Both nested classes are inner, not static. So each instance is bound
 * to an enclosing MqNoteDetailResponse and can't be created without one.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MqNoteDetailResponse extends BaseResponse {

    public MqNoteDetail data;

    public class MqNoteDetail implements Serializable {
        public MqNoteData info;
    }

    public class MqNoteData implements Serializable {

        public String id;
        public String uid;
        public String sid;
        public String cid;
        public String gid;
        public String url;
        public String img_url;
        public String title;
        public String content;
        public int type;
        public String share_title;
        public String share_content;
        public String share_icon;
        public String updated;
        public String created;
        public String ext_id;
        public String group_title;
        public int is_praise;
        public String source;
        public int good_count;
        public String is_top;
        public String customer_realname;
        public int has_commented;
        public String city;
        public String view_count;
        public String comm_count;
        public String share_count;
        public String state;
        public String report;

        /**
         * A raw HashMap with no type arguments, so its keys and values come back as Object and
         * need casts, unlike activity and user.
         */
        public HashMap goods;

        public HashMap<String,String>activity;

        public HashMap<String,String>user;

        public HashMap praise;

        public List<String> ext_plan; //[].收藏的方案
        public List<String> multi_imgs;

    }
}
