package cn.calbevik.mlfbnetplatform.util;

import android.util.Xml;

import cn.lorrenia.android.net.appupdate.AppVersionInfo;
import cn.lorrenia.android.net.cache.NetworkHelper;
import cn.lorrenia.android.net.http.RequestParams;
import cn.calbevik.mlfbnetplatform.MyApplication;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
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
                        AppVersionInfo info = parse(content);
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

    private static AppVersionInfo parse(String content) {
        if (content == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            AppVersionInfo info = new AppVersionInfo();
            boolean hasCode = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("versionCode".equals(name)) {
                    info.versionCode = Integer.parseInt(parser.nextText().trim());
                    hasCode = true;
                } else if ("versionName".equals(name)) {
                    info.versionName = parser.nextText().trim();
                } else if ("downloadUrl".equals(name)) {
                    info.downloadUrl = parser.nextText().trim();
                }
            }
            return hasCode ? info : null;
        } catch (Exception e) {
            return null;
        }
    }
}
