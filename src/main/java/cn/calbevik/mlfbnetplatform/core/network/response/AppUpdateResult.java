/*
 * Update-check response: data carries the APK download URL, a change log, an int must-update flag
 * and an int version number, nested in VersionLog.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;

public class AppUpdateResult extends BaseResponse {

    public VersionLog data;

    public class VersionLog implements Serializable {
        public String apk_url;
        public String log;
        public int mustupdate;
        public int version;
    }
}
