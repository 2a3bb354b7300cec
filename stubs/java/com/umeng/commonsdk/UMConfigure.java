// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not available here): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Set-up of the Umeng analytics SDK. The stand-in sends nothing. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
