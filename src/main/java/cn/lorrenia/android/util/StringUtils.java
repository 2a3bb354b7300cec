package cn.lorrenia.android.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * String checks and the number formats the screens show.
 */
public class StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** True for null or "" (callers trim first where blanks should count as empty). */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * Drops a fraction that is all zeros: "12.00" and "1.0" give "12" and "1", "12.50" stays.
     * Null gives "".
     */
    public static String isDecimal(String num) {
        if (num == null) {
            return "";
        }
        int dot = num.indexOf('.');
        if (dot >= 0 && num.substring(dot + 1).matches("0*")) {
            return num.substring(0, dot);
        }
        return num;
    }

    /** Two decimals, rounded half up: "12.5" gives "12.50". */
    public static String getMoneyNum(String num) {
        return scale(num, 2);
    }

    public static String getMoneyNum(double num) {
        return scale(String.valueOf(num), 2);
    }

    /** A whole number, rounded half up: "12.5" gives "13". */
    public static String getZeroDecimal(String num) {
        return scale(num, 0);
    }

    /** One decimal, rounded half up: "12.25" gives "12.3". */
    public static String getOneDecimal(String num) {
        return scale(num, 1);
    }

    /** Null or empty gives "0"; text that is not a number is returned as it is. */
    private static String scale(String num, int digits) {
        if (isNull(num)) {
            return "0";
        }
        try {
            return new BigDecimal(num.trim()).setScale(digits, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static String joinString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    public static String joinInteger(List<Integer> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /** MD5 of the UTF-8 bytes as 32 lower-case hex digits. */
    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * OAuth signature: HMAC-SHA1 of data keyed with consumerSecret + "&" + tokenSecret (a null
     * token secret counts as ""), Base64 without line breaks.
     */
    public static String generateSignature(String data, String consumerSecret, String tokenSecret)
            throws UnsupportedEncodingException {
        String key = consumerSecret + "&" + (tokenSecret == null ? "" : tokenSecret);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ten random digits, used as a nonce. */
    public static String getTenNum() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** An 11-digit phone number with its middle four digits hidden: "138****5678". */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }
}
