// Stand-in for JPush (cn.jpush.android, not available here): only the members this app calls.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * The push client, with no push server behind it. init gives the device a registration id and
 * announces it with the "cn.jpush.android.intent.REGISTRATION" broadcast; {@link #deliver} hands
 * the app a message as the push service would (a broadcast with the given action and extras, sent
 * to the app's own receivers) unless push is stopped.
 */
public class JPushInterface {

    private static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static String sRegistrationId = "";
    private static boolean sStopped;

    public static void init(Context context) {
        if (sRegistrationId.isEmpty()) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            Bundle extras = new Bundle();
            extras.putString(EXTRA_REGISTRATION_ID, sRegistrationId);
            deliver(context, ACTION_REGISTRATION_ID, extras);
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    /** "" until init has run. */
    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Delivers a push broadcast to the app's receivers, e.g. action
     * "cn.jpush.android.intent.NOTIFICATION_OPENED" with extra "cn.jpush.android.EXTRA".
     * Nothing is delivered while push is stopped.
     */
    public static void deliver(Context context, String action, Bundle extras) {
        if (sStopped) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
