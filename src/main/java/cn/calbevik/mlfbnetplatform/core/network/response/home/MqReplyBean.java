/*
 * One reply to a comment, with its text, type and state codes, two timestamps, and maps for the
 * sender and the user replied to; it is Serializable.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import java.io.Serializable;
import java.util.HashMap;

public class MqReplyBean implements Serializable {

    public String id;
    public String comment_id;
    public String content;
    public int type; //回复方式（1, 回复笔记或评论 2, 回复评论某条回复）
    public int state; //是否有效  0-无效  1-有效
    public String updated;
    public String created;
    public HashMap<String,String> sender_user;  //[回复者]
    public HashMap<String,String> at_user;  //[被回复者]
}
