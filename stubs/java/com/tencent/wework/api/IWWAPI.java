// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWBaseMessage;

/** The link to the WeCom app on the device. */
public interface IWWAPI {

    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    boolean sendMessage(WWBaseMessage message);
}
