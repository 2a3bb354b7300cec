/*
 * Runs a permission request for a calling activity and hands back one result code. The static
 * starter packs the permission names into the intent. onCreate either finishes at once with
 * PERMISSIONS_GRANTED (no names, or PermissionsChecker reports none missing) or asks the system.
 * onRequestPermissionsResult folds the grant array into a single code and finishes. The caller
 * receives that code in its onActivityResult under the requestCode it passed to the starter.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.calbevik.mlfbnetplatform.util.PermissionsChecker;

/**
 * A screen without content that asks the system for the given permissions and finishes with
 * PERMISSIONS_GRANTED when all were granted, PERMISSIONS_DENIED when any was refused.
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /**
     * Matched in onRequestPermissionsResult so that callbacks for any other request are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "cn.calbevik.mlfbnetplatform.permission.extra_permission";

    /**
     * The varargs arrive as a String[] in the extra, so a call with a single name still travels as
     * a one-element array.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started without the extra; that case is treated as nothing to
        // ask.
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || !new PermissionsChecker(this).lacksPermissions(permissions)) {
            setResult(PERMISSIONS_GRANTED);
            finish();
        } else if (savedInstanceState == null) {
            // Skipped when savedInstanceState is present, because after recreation (e.g. rotation)
            // the system dialog from the first request is still pending, and asking again would
            // stack a second one.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults array means the request was interrupted before the user answered,
        // so it counts as denied.
        int result = grantResults.length == 0 ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED;
        // The loop does not stop early. One refused entry is enough: {GRANTED, DENIED} ends as
        // PERMISSIONS_DENIED.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSIONS_DENIED;
            }
        }
        // The result must be set before finish() so that it reaches the caller.
        setResult(result);
        finish();
    }
}
