// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api.model;

/** A link shared to WeCom. */
public class WWMediaLink extends WWBaseMessage {

    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
