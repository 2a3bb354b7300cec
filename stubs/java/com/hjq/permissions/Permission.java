// Stand-in for XXPermissions (com.hjq.permissions, not available here): only the members this app calls.
package com.hjq.permissions;

/** Permission names. */
public final class Permission {

    /** All-files access (Android 11+); on older Android it stands for reading and writing external storage. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
