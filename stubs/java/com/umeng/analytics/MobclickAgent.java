// Stand-in for Umeng analytics (com.umeng.analytics, not available here): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/** Page-time statistics of Umeng. The stand-in records and sends nothing. */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
