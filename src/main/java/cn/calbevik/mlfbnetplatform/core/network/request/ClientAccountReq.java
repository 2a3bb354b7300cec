/*
 * Parameter holder for account-related requests with many overloaded constructors; each fills one
 * combination of fields and leaves the rest null, or 0 for count, offset and type, so the overload
 * a caller picks decides which fields carry values.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientAccountReq extends BaseRequest{
    public int count;
    public int offset;
    public String target_uid;
    public String offset_id;
    public String customer_uid;
    public String busi_type;
    public String card_id;
    public String customer_id;
    public int type;
    public String month;
    public String cs_id;

    public String order_type;
    public String keyword;
    public String id;


    /**
     * Paging by numeric offset for a target_uid; offset_id stays null.
     */
    public ClientAccountReq(String target_uid, int offset, int count) {
        this.target_uid = target_uid;
        this.offset = offset;
        this.count = count;
    }
    /**
     * Paging by offset_id instead; the numeric offset stays 0.
     */
    public ClientAccountReq(String target_uid, String offset_id, int count){
        this.target_uid = target_uid;
        this.offset_id = offset_id;
        this.count = count;
    }
    /**
     * Starts with two ints, unlike the first constructor, and stores its String in cs_id, not
     * target_uid: new ClientAccountReq(20, 0, "a") gives count 20, offset 0, cs_id "a".
     */
    public ClientAccountReq(int count, int offset, String cs_id) {
        this.count = count;
        this.offset = offset;
        this.cs_id = cs_id;
    }
    public ClientAccountReq() {
    }
    public ClientAccountReq(String target_uid, String offset_id, int count, String order_type) {
        this.target_uid = target_uid;
        this.offset_id = offset_id;
        this.count = count;
        this.order_type = order_type;
    }
    public ClientAccountReq(int type,String target_uid, String offset_id){
        this.type = type;
        this.target_uid = target_uid;
        this.offset_id = offset_id;
    }
    public ClientAccountReq(int count, int offset, String customer_id, String busi_type, String card_id) {
        this.count = count;
        this.offset = offset;
        this.customer_id = customer_id;
        this.busi_type = busi_type;
        this.card_id = card_id;
    }
    public ClientAccountReq(String target_uid, String id){
        this.target_uid = target_uid;
        this.id = id;
    }
    public ClientAccountReq(String offset_id, int count, String customer_uid){
        this.offset_id = offset_id;
        this.count = count;
        this.customer_uid = customer_uid;
    }
    public ClientAccountReq(String offset_id, int count){
        this.offset_id = offset_id;
        this.count = count;
    }
    /**
     * Unlike the five-argument form, the first String lands in target_uid and the second in
     * card_id, with customer_id and busi_type left null.
     */
    public ClientAccountReq(int count, int offset, String target_uid, String card_id){
        this.offset = offset;
        this.count = count;
        this.target_uid = target_uid;
        this.card_id = card_id;
    }
    /**
     * month comes first and type sits between customer_uid and offset, so arguments must follow
     * this exact order.
     */
    public ClientAccountReq(String month, String customer_uid, int type, int offset, int count){
        this.offset = offset;
        this.count = count;
        this.customer_uid = customer_uid;
        this.type = type;
        this.month = month;
    }

}
