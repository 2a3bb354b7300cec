/*
 * Plain request object not derived from BaseRequest; its constructor fills version and sid from
 * the MyApplication singleton.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.MyApplication;

public class exchangeGoodReq {
    public int store_id;
    public int sid;
    public String exchange_goods_id;
    public String version;
    public String requestUrl;
    public exchangeGoodReq(){
        this.version = MyApplication.getInstance().getVersion();
        // Integer.parseInt throws NumberFormatException if getSid returns null or a non-numeric
        // string, so construction fails in that case.
        this.sid = Integer.parseInt(MyApplication.getInstance().getSid());
    }
}
