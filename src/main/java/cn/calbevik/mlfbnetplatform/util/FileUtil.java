package cn.calbevik.mlfbnetplatform.util;

import cn.lorrenia.android.net.appupdate.AppVersionInfo;
import cn.lorrenia.android.net.appupdate.VersionUpdateHelper;
import cn.lorrenia.android.net.cache.NetworkHelper;
import cn.lorrenia.android.net.http.RequestParams;
import cn.calbevik.mlfbnetplatform.MyApplication;

import java.util.HashMap;

/**
 * Reads the published version file for the settings screens. The file is XML with the elements
 * versionCode, versionName and downloadUrl; the answer comes back on the main thread through
 * ReadFileCallBack.
 */
public class FileUtil {

    public interface ReadFileCallBack {
        void readFilesuccess(AppVersionInfo appVersionInfo);

        /**
         * The file could not be fetched or has no versionCode.
         */
        void readFail();
    }

    private final ReadFileCallBack callBack;

    public FileUtil(ReadFileCallBack callBack) {
        this.callBack = callBack;
    }

    public void getVersionInfo(String url) {
        NetworkHelper.getInstance().callJSONAPI(MyApplication.getInstance(), NetworkHelper.HttpType.Get,
                NetworkHelper.CallbackType.NoCache, url, new HashMap<String, String>(), new RequestParams(),
                new NetworkHelper.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        AppVersionInfo info = VersionUpdateHelper.parse(content);
                        if (info == null) {
                            callBack.readFail();
                        } else {
                            callBack.readFilesuccess(info);
                        }
                    }

                    @Override
                    public void onResponseNetError(String content, int status) {
                        callBack.readFail();
                    }
                });
    }
}
