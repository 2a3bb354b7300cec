package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * An id for this device, sent with attendance punches.
 */
public class DeviceIdUtil {

    /**
     * The system's Android id; a random id when the system gives none (the caller keeps it).
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }
}
