package cn.lorrenia.android.util;

import android.util.Base64;

/**
 * Standard Base64 on one line.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
