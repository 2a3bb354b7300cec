// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi.common;

/** Thrown when the map SDK cannot start. */
public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
