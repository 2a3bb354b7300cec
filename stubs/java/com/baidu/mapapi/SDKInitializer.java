// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

/** Start-up of the map SDK. The stand-in map needs no set-up. */
public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
