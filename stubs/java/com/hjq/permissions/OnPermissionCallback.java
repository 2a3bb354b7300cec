// Stand-in for XXPermissions (com.hjq.permissions, not available here): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /** Some or all of the permissions are granted; allGranted tells which. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** These permissions were refused; doNotAskAgain when Android will not ask for them again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
