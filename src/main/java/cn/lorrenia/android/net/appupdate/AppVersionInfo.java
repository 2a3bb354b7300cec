package cn.lorrenia.android.net.appupdate;

/**
 * The newest version as the version file describes it.
 */
public class AppVersionInfo {

    public int versionCode;
    public String versionName;
    /** Where the new package is downloaded from. */
    public String downloadUrl;
    /** Whether versionCode is newer than the installed one. */
    private boolean needUpdate;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpgrade(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
