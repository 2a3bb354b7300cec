// Backend stand-in (the app's real server can't be had): the H5 pages the app's WebView opens and
// the version file its update check reads.
package stub.server;

import com.google.gson.JsonObject;

/** Plain HTML pages; the one of m/index.html shows the route after "#" and the store's notices. */
class Pages {

    static String html(String path, String query) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>美业汇</title>"
                + "</head><body><h3 id=\"title\">美业汇</h3><div id=\"route\"></div><ul>");
        if (path.equals("v1/main/newsDetailComm")) {
            b.append("<li>美业汇用户协议与隐私政策 (").append(query).append(")</li>");
        } else {
            for (JsonObject n : BackendServer.store.all("notices")) b.append("<li>").append(Store.str(n, "title")).append("</li>");
        }
        return b.append("</ul><script>document.getElementById('route').textContent=location.hash.substring(1)"
                + "||'home';</script></body></html>").toString();
    }

    /** The newest release, from the seed's "version" entry. */
    static String versionXml() {
        JsonObject v = BackendServer.store.all("version").get(0);
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<version>\n  <versionCode>" + Store.str(v, "version")
                + "</versionCode>\n  <versionName>" + Store.str(v, "version_name") + "</versionName>\n  <downloadUrl>"
                + BackendServer.base + Store.str(v, "apk_url") + "</downloadUrl>\n</version>\n";
    }
}
