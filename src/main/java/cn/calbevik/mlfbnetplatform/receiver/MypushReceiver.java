/*
 * Handles JPush broadcast intents: each broadcast is logged with its extras, flags the
 * application's message count as changed, and is then dispatched by action. A received
 * notification is posted again as a local notification under the push's own ID, and tapping it
 * opens ModelListActivity. An opened notification goes to doClickAction, which picks the main
 * screen or ModelListActivity depending on the extra payload. Registration, custom-message,
 * rich-push and connection actions do nothing further here.
 */
package cn.calbevik.mlfbnetplatform.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.NoticeExtra;
import cn.calbevik.mlfbnetplatform.core.AppUtil;
import cn.calbevik.mlfbnetplatform.modular.home.news.ModelListActivity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class MypushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    private NotificationManager mNotificationManager = null;
    Context mContext;
    Notification mNotification;
    private static final int PLAYING_NOTIFY_ID = 667667;
    private MyApplication application;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        application = (MyApplication) context.getApplicationContext();

        Bundle bundle = intent.getExtras();
        Logger.w("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Set before the action check, so every JPush broadcast, including registration and
        // connection changes, marks the message count as changed.
        application.setIfMsgNumChange(true);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Reusing the push's notification ID means a later push with the same ID replaces this
            // local notification instead of adding another.
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");


            String notification_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String notification_content = bundle.getString("cn.jpush.android.ALERT");

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            int icon = R.mipmap.ic_launcher;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            builder.setContentTitle(notification_title)
                    .setContentText(notification_content)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(icon);


            Intent notifyIntent = new Intent(context, ModelListActivity.class);
            // NEW_TASK is needed because the context is not an Activity; CLEAR_TOP clears any
            // activities above an existing ModelListActivity in the task.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, 0);
            builder.setContentIntent(pendingIntent);

            // The notification is removed once the user taps it.
            builder.setAutoCancel(true);
            Notification notitfy = builder.build();
            notificationManager.notify(notificationId, notitfy);


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {


            doClickAction(context, bundle);


        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID and the connection flag use their typed getters; every other key
            // is read with getString, which gives null for a value that is not a String.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    //跳转
    private void doClickAction(Context context, Bundle bundle) {
        String extraData = bundle.getString("cn.jpush.android.EXTRA");//接受额外数据
        Log.d("MypushReceiver", "doClickAction" + "--extraData=" + extraData);
        // An empty or two-character payload goes straight to the main screen without parsing; a
        // longer one is parsed as JSON into NoticeExtra.
        if (TextUtils.isEmpty(extraData) || extraData.length() == 2) {
            AppUtil.goMain(context);
        } else {
            NoticeExtra noticeExtra = null;
            // Malformed JSON makes fromJson throw; a null result falls back to the main screen,
            // the same as an empty payload.
            noticeExtra = new Gson().fromJson(extraData, NoticeExtra.class);
            if (noticeExtra != null) {
                Intent intent = new Intent(context, ModelListActivity.class);
                // Starting an activity from a receiver's context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else {
                AppUtil.goMain(context);
            }
        }


    }
}
