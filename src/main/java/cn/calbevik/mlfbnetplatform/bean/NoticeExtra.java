/*
 * Serializable pair of public strings, busi_type and sid, with no checks or behavior.
 */
package cn.calbevik.mlfbnetplatform.bean;

import java.io.Serializable;

public class NoticeExtra implements Serializable{
    public String busi_type;
    public String sid;

}
