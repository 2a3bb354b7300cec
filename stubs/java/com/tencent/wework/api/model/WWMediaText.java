// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api.model;

/** A text shared to WeCom. */
public class WWMediaText extends WWBaseMessage {

    public String text;

    public WWMediaText(String text) {
        this.text = text;
    }
}
