// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not available here): only the members this app calls.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.WWBaseMessage;

/**
 * Makes the {@link IWWAPI}. WeCom counts as installed when the package "com.tencent.wework" is on
 * the device; a message sent to it is kept as the last one sent (there is no WeCom app to open).
 */
public class WWAPIFactory {

    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    /** The last message handed to WeCom. */
    public static WWBaseMessage lastSentMessage;

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWWAppSupportAPI() {
                return isWWAppInstalled();
            }

            @Override
            public boolean sendMessage(WWBaseMessage message) {
                lastSentMessage = message;
                return true;
            }
        };
    }
}
