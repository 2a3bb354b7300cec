// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api.model;

/** A message shared to WeCom, with the sending app's identity. */
public abstract class WWBaseMessage {

    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
