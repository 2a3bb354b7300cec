/*
 * Base bean for microservice requests. Each instance reads version and an integer sid from the
 * application singleton, and Gson turns its public fields into request parameters.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import cn.calbevik.mlfbnetplatform.MyApplication;

import java.io.Serializable;

public class BaseMicroserviceR implements Serializable {
    public String version = MyApplication.getInstance().getVersion();
    /**
     * Integer.parseInt throws NumberFormatException when the sid string is not a plain integer, so
     * building the bean fails before any request is made.
     */
    public int sid = Integer.parseInt(MyApplication.getInstance().getSid());
    public String requestUrl;
    public int id;
    public String city;
    public int record_id;
    public String order_id;

}
