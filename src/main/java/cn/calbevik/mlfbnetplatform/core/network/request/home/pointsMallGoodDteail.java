/*
 * Plain request object not derived from BaseRequest; the constructor copies version and sid from
 * the MyApplication singleton.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.MyApplication;

public class pointsMallGoodDteail {
    public String version;
    public int sid;
    public String id;
    public String requestUrl;

    public pointsMallGoodDteail(){
        this.version = MyApplication.getInstance().getVersion();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric sid, so
        // construction fails then.
        this.sid = Integer.parseInt(MyApplication.getInstance().getSid());
    }

}
