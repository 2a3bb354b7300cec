// Stand-in for JCore (cn.jiguang, not available here): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the user allowed the push SDK to collect data. The stand-in collects nothing. */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
