package cn.lorrenia.android.net.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Xml;

import cn.lorrenia.android.net.cache.NetworkHelper;
import cn.lorrenia.android.net.http.RequestParams;
import cn.lorrenia.android.util.AppUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;

/**
 * Checks the version file at the given address and, when it names a newer versionCode than the
 * installed app, offers the update in a dialog; accepting opens the download address. The file is
 * XML with the elements versionCode, versionName and downloadUrl, e.g.
 * {@code <version><versionCode>13</versionCode><versionName>1.3</versionName>
 * <downloadUrl>https://...</downloadUrl></version>}. An unreachable or unreadable file is ignored.
 */
public class VersionUpdateHelper {

    private final Context context;
    private final String url;
    /** Set by stopUpdate: a check still under way then shows nothing. */
    private boolean stopped;
    private AlertDialog dialog;

    public VersionUpdateHelper(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void startUpdate() {
        stopped = false;
        NetworkHelper.getInstance().callJSONAPI(context, NetworkHelper.HttpType.Get,
                NetworkHelper.CallbackType.NoCache, url, new HashMap<String, String>(), new RequestParams(),
                new NetworkHelper.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        AppVersionInfo info = parse(content);
                        if (stopped || info == null) {
                            return;
                        }
                        info.setNeedUpgrade(info.versionCode > AppUtil.getVersionCode(context));
                        if (info.isNeedUpdate()) {
                            showDialog(info);
                        }
                    }

                    @Override
                    public void onResponseNetError(String content, int status) {
                    }
                });
    }

    /** Drops a check under way and closes the dialog. */
    public void stopUpdate() {
        stopped = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog(final AppVersionInfo info) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.versionName + " 已发布，是否更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (info.downloadUrl != null) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Null when the content is not a version file with a versionCode. */
    public static AppVersionInfo parse(String content) {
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
