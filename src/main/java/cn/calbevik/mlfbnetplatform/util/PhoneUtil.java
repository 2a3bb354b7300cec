package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone helpers: the dialer, the SMS editor and the device's contacts.
 */
public class PhoneUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void goToPhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * Opens the SMS editor addressed to tel with the text filled in.
     */
    public static void sendSms(Context context, String tel, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }

    /**
     * The device's contacts with a phone number, each as {"name": .., "tel": ..}. Empty when the
     * contacts cannot be read (no permission).
     */
    public static JSONArray getContacts(Context context) {
        JSONArray array = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                JSONObject contact = new JSONObject();
                contact.put("name", cursor.getString(0));
                contact.put("tel", cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                array.put(contact);
            }
        } catch (SecurityException | JSONException e) {
            Logger.e("getContacts: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }
}
