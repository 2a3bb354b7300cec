/*
 * Base bean for request classes. Each instance reads version and sid from the application
 * singleton. DataProvider takes requestUrl as the API path, not as a parameter.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import cn.calbevik.mlfbnetplatform.MyApplication;

import java.io.Serializable;

/**
 * 所有请求类的基类
 */
public class BaseRequest implements Serializable {

    public String version = MyApplication.getInstance().getVersion();
    public String sid = MyApplication.getInstance().getSid();
    public String requestUrl;


}
