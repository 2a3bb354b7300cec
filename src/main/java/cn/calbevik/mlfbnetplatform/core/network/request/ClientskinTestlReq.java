/*
 * Store, location and personal body data kept as plain Strings, including numeric values such as
 * height, age and weight, which callers format themselves.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 跳转金阁大学请求参数数据
 */
public class ClientskinTestlReq extends BaseRequest {
    public String id;
    public String store_title;
    public String nation;
    public String city;
    public String uid;

    public String sex;
    public String height;
    public String age;
    public String weight;
    public String body;

    public String skin;
    public String life;
    public String date;
}
