/*
 * Wraps a page of note comments: data holds a total count and a list of MqComment, each with text,
 * images, flags, a user map and a list of MqReplyBean replies. The nested classes are inner rather
 * than static, so their instances belong to an enclosing MqNoteReplyResponse.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MqNoteReplyResponse extends BaseResponse{
    public MqNoteCommentData data;

    public class MqNoteCommentData implements Serializable {

        public int count;
        public List<MqComment>list;

    }

    public class MqComment implements Serializable {

        public String id;
        public String uid;
        public String tid;
        public String content;
        public List<String> images;
        public String source; // web, app
        public String is_top; //0， 1(置顶)
        public String admin_reply;
        public String state;
        public String act_url;
        public String updated;
        public String created;
        public int praise; 	//点赞数
        public int type;  //回复方式（1, 回复笔记或评论）
        public HashMap<String,String>user;
        public List<MqReplyBean>reply;
        public int is_praise;

    }
}
