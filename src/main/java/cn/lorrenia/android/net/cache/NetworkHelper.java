/*
 * Lazily created singleton. callJSONAPI form-encodes its parameters and MicrosevericeCall
 * JSON-encodes them, and both pass the request to request. request may first post a cached answer,
 * then runs the exchange on one of three daemon threads, keeps 2xx bodies in an LRU cache keyed by
 * method, URL and body, and posts the outcome to the main thread through post. With CacheFirst a
 * listener can hear twice: once from the cache and again if the network answer differs.
 */
package cn.lorrenia.android.net.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import cn.lorrenia.android.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP client over HttpURLConnection. Requests run on a small pool of background threads; the
 * listener is always called on the main thread.
 */
public class NetworkHelper {

    /**
     * CacheFirst here is sent as a plain GET; caching depends only on CallbackType.
     */
    public enum HttpType {
        Get, CacheFirst, Post, Delete
    }

    /**
     * ForceUpdate always asks the network and keeps the answer; CacheFirst answers from the kept
     * answer first, then from the network; NoCache asks the network and keeps nothing.
     */
    public enum CallbackType {
        ForceUpdate, CacheFirst, NoCache
    }

    public interface ResponseListener {
        /** A 2xx answer, with its body. */
        void onResponse(String content);

        /**
         * Any other status, with the error body; when the server could not be reached the content
         * is null and the status is 408 for a timeout and 404 otherwise.
         */
        void onResponseNetError(String content, int status);
    }

    /**
     * Milliseconds: 15s to connect and 30s for each read.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile NetworkHelper instance;

    /**
     * At most three requests run at once and the rest wait in the queue. Daemon threads do not
     * keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "NetworkHelper");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Tied to the main looper, so callbacks reach the main thread whichever thread made the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Earlier answers by method, URL and parameters. */
    private final LruCache<String, String> cache = new LruCache<>(64);

    private NetworkHelper() {
    }

    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Form parameters: Get, CacheFirst and Delete put them in the query string, Post sends them
     * as an application/x-www-form-urlencoded body.
     */
    public void callJSONAPI(Context context, HttpType httpType, CallbackType callbackType, String url,
                            Map<String, String> headers, RequestParams params, ResponseListener listener) {
        // Built before the switch, because every method except Post adds it to the URL instead of
        // a body.
        String form = formEncode(params);
        String method;
        String body = null;
        String contentType = null;
        switch (httpType) {
            case Post:
                method = "POST";
                body = form;
                contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                break;
            case Delete:
                method = "DELETE";
                break;
            // Get and CacheFirst both land here as GET.
            default:
                method = "GET";
                break;
        }
        if (body == null && form.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + form;
        }
        request(method, url, headers, contentType, body, callbackType, listener);
    }

    /**
     * Microservice call: the parameters go as one JSON object in the body, sent with DELETE for
     * Delete and POST otherwise. The Content-Type comes from the caller's headers.
     */
    public void MicrosevericeCall(Context context, HttpType httpType, CallbackType callbackType, String url,
                                  Map<String, String> headers, RequestParams params,
                                  ResponseListener listener) throws JSONException {
        // Null params give the body "{}". A null value removes its key in org.json, so such
        // entries are not sent.
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParamsList()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        // Every type except Delete, Get included, is sent as POST.
        String method = httpType == HttpType.Delete ? "DELETE" : "POST";
        request(method, url, headers, null, json.toString(), callbackType, listener);
    }

    private void request(final String method, final String url, final Map<String, String> headers,
                         final String contentType, final String body, final CallbackType callbackType,
                         final ResponseListener listener) {
        final String key = method + " " + url + "\n" + (body == null ? "" : body);
        // Only CacheFirst reads the cache; ForceUpdate writes to it but always waits for the
        // network.
        final String cached = callbackType == CallbackType.CacheFirst ? cache.get(key) : null;
        if (cached != null) {
            // Posted before the network task is queued, so the cached answer normally arrives
            // first; it is still delivered asynchronously.
            post(listener, cached, 0);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int status;
                String content;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    conn.setRequestMethod(method);
                    // Turns off HttpURLConnection's own cache, so only the LruCache above keeps
                    // answers.
                    conn.setUseCaches(false);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            conn.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    if (contentType != null) {
                        conn.setRequestProperty("Content-Type", contentType);
                    }
                    if (body != null) {
                        byte[] bytes = body.getBytes("UTF-8");
                        conn.setDoOutput(true);
                        // The body length is known up front, so it is streamed with a fixed length
                        // instead of being buffered.
                        conn.setFixedLengthStreamingMode(bytes.length);
                        OutputStream out = conn.getOutputStream();
                        out.write(bytes);
                        out.close();
                    }
                    status = conn.getResponseCode();
                    // For 4xx and 5xx the body is in the error stream, which may be null and then
                    // gives null content.
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    content = in == null ? null : read(in);
                } catch (SocketTimeoutException e) {
                    status = 408;
                    content = null;
                } catch (IOException e) {
                    // Any other I/O failure, such as an unknown host or a refused connection, is
                    // reported as 404.
                    status = 404;
                    content = null;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                if (status >= 200 && status < 300) {
                    // ForceUpdate and CacheFirst keep 2xx bodies, and NoCache never does.
                    if (callbackType != CallbackType.NoCache && content != null) {
                        cache.put(key, content);
                    }
                    // An answer equal to the one already given from the cache is not repeated.
                    if (cached == null || !cached.equals(content)) {
                        // Success always goes out with status 0, so the listener cannot tell 200
                        // from 201 or 204.
                        post(listener, content, 0);
                    }
                } else if (cached == null) {
                    post(listener, content, status);
                }
            }
        });
    }

    /** status 0 means a successful answer. */
    private void post(final ResponseListener listener, final String content, final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null listener is allowed; the check runs on the main thread, just before
                // delivery.
                if (listener == null) {
                    return;
                }
                // 0 is reserved for success; failures carry the HTTP status, 408 or 404.
                if (status == 0) {
                    listener.onResponse(content);
                } else {
                    listener.onResponseNetError(content, status);
                }
            }
        });
    }

    private static String formEncode(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        // Null params give "", so callJSONAPI leaves the URL as it is.
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.getParamsList()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder turns "a b" into "a+b". A null value still writes "key=" with nothing
                // after it.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The chunks are gathered first and decoded as a whole, so a UTF-8 character split between
        // two 4KB reads stays intact.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
