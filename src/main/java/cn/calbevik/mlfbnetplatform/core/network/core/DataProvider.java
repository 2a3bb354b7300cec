/*
 * Turns request beans into HTTP calls and passes the responses to callbacks, showing a loading
 * dialog while a call runs. Gson serializes a bean, its fields are flattened into string
 * parameters, and its requestUrl field becomes the API path. httpRequest sends through getData to
 * the main server with the user's auth headers. httpMicroserviceRequest sends through
 * getMicroserviceData to the microservice server, with the token in the query string. Both routes
 * end in doJsonData, which returns the raw string or a Gson-parsed object, or in doDataError,
 * which also turns the HTTP status into a toast. loadingDialog is shared state: showLoading opens
 * it when a request starts, hideLoading closes it when the response is handled, and the setStyle
 * methods replace it.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrenia.android.net.cache.NetworkHelper;
import cn.lorrenia.android.net.http.RequestParams;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

// DataProvider: 单包控制网络请求，解析等
public class DataProvider {
    /**
     * This is the singleton from NetworkHelper.getInstance(). getData and getMicroserviceData both
     * return without sending anything when it is null.
     */
    private NetworkHelper networkHelper;
    private MyApplication application;
    /**
     * showLoading casts this to Activity, so the context must be an Activity. It is also used to
     * build the dialog and the toasts.
     */
    Context context;

    /**
     * Loading dialog
     */
    public Dialog loadingDialog;
    /**
     * 是否显示ProgressBar
     */
    public boolean ifShow = true;
    /**
     * 按返回键时关闭加载框
     */
    public DialogInterface.OnKeyListener onDialogKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning false leaves the back key unconsumed, so the dialog's own cancelable
            // handling still receives it after the dismiss.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
    };
    /**
     * One Toast is kept and reused, so a new message replaces the visible text instead of queueing
     * another toast.
     */
    Toast toast;
    UserManager userManage;
    public static final String Authorization = "Authorization";
    /**
     * This value is passed to userManage.authMap to choose the auth header set for getData and
     * authHead. The default is 1.
     */
    private int postType = 1;

    /**
     * Any existing dialog is dismissed and dropped first, so the old one cannot stay on screen
     * without a reference. The new dialog is only built here and is shown later by showLoading.
     */
    public void setStyleText(String tipText) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new Dialog(context, R.style.LoadDialogText);
        loadingDialog.setContentView(R.layout.loading_dialog_text);
        loadingDialog.setOnKeyListener(onDialogKeyListener);
        loadingDialog.setCancelable(true);
        TextView text = loadingDialog.findViewById(R.id.loading_text);
        text.setText(tipText);
    }

    /**
     * The constructor calls this, so loadingDialog is non-null from construction onward.
     * hideLoading depends on that.
     */
    public void setStyleNoText() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new Dialog(context, R.style.LoadDialogText);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setOnKeyListener(onDialogKeyListener);
        loadingDialog.setCancelable(true);
    }

    public void setIfShow(boolean ifShow) {
        this.ifShow = ifShow;
    }

    public DataProvider(Context context) {
        super();
        this.context = context;
        networkHelper = NetworkHelper.getInstance();
        // The application context is cast to MyApplication. getMicroserviceData reads the login
        // token and sid from it.
        application = (MyApplication) context.getApplicationContext();
        userManage = UserManager.getSingleton();

        setStyleNoText();
    }


    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }


    /**
     * Callback that receives the response, either as the raw string or as a Gson-parsed object,
     * depending on the Class passed with the request.
     */
    public interface ResponseHandlerT<T> {
        void onResponse(T result);
    }

    public interface ResponseJsonHandler {
        void onResponse(String result) throws JSONException;
    }

    public <E> void doRegist(String phone, String code, String password, String accountType,
                             final Class<E> responseType, final ResponseHandlerT<E> handler) {

    }

    /**
     * The URL is AppConfig.SERVER_GET plus the path. HttpType picks the cache mode: Get gives
     * ForceUpdate, CacheFirst gives CacheFirst, and any other type (Post, Delete) gives NoCache.
     */
    public <E> void getData(NetworkHelper.HttpType httpType, String url, RequestParams params,
                            final Class<E> responseType, final ResponseHandlerT<E> handler) {

        final String finalHttpUrl = AppConfig.SERVER_GET + url;
        NetworkHelper.CallbackType callbackType;
        switch (httpType) {
            case Get:
                callbackType = NetworkHelper.CallbackType.ForceUpdate;
                break;
            case CacheFirst:
                callbackType = NetworkHelper.CallbackType.CacheFirst;
                break;
            default:
                callbackType = NetworkHelper.CallbackType.NoCache;
                break;
        }
        if (networkHelper == null)
            return;

        networkHelper.callJSONAPI(context, httpType, callbackType, finalHttpUrl, userManage.authMap(postType),
                params, new NetworkHelper.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        doJsonData(content, responseType, handler);
                    }

                    @Override
                    public void onResponseNetError(String content, int status) {
                        // Only the error path logs the full URL together with the response body.
                        Logger.e("url:" + finalHttpUrl + "getData-content:" + content);
                        doDataError(content, status, responseType, handler);

                    }
                });
    }

    /**
     * 微服务接口获取的数据
     */
    public <E> void getMicroserviceData(NetworkHelper.HttpType httpType, String url,
                                        final RequestParams params, final Class<E> responseType,
                                        final ResponseHandlerT<E> handler) {
        // The query suffix depends on the HttpType. For example, Get with url "a" gives
        // MicroserviceSERVER_GET + "a?token=KEY", while Post gives "a?sid=7&token=KEY". parseInt
        // normalises an sid such as "007" to 7 and throws if the sid is not numeric.
        String end = "";
        NetworkHelper.CallbackType callbackType = null;
        switch (httpType) {
            case Get:
                end = "?token=" + application.getUserLoginToken().getKey();
                callbackType = NetworkHelper.CallbackType.ForceUpdate;
                break;
            case CacheFirst:
                end = "?token=" + application.getUserLoginToken().getKey();
                callbackType = NetworkHelper.CallbackType.CacheFirst;
                break;
            default:
                end = "?sid=" + Integer.parseInt(application.getSid()) + "&token=" + application.getUserLoginToken().getKey();
                callbackType = NetworkHelper.CallbackType.NoCache;
                break;
        }
        final String finalHttpUrl = AppConfig.MicroserviceSERVER_GET + url + end;
        // 日志中不带token
        final String logUrl = AppConfig.MicroserviceSERVER_GET + url;
        if (networkHelper == null)
            return;

        // Every microservice call sends the X-MLF-CLIENT header. Content-Type is added only on the
        // non-Get branch below.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("X-MLF-CLIENT", "APP");
        // Get requests go through callJSONAPI. Every other type, including Delete, goes through
        // MicrosevericeCall with a JSON content type.
        if (httpType == NetworkHelper.HttpType.Get) {
            networkHelper.callJSONAPI(context, httpType, callbackType, finalHttpUrl, stringMap,
                    params, new NetworkHelper.ResponseListener() {
                        @Override
                        public void onResponse(String content) {
                            params.getParamsList().toString();
                            content.substring(Math.min(1, content.length()));
                            doJsonData(content, responseType, handler);
                        }

                        @Override
                        public void onResponseNetError(String content, int status) {
                            params.getParamsList().toString();
                            doDataError(content, status, responseType, handler);
                        }
                    });
        } else {
            stringMap.put("Content-Type", "application/json");
            try {
                networkHelper.MicrosevericeCall(context, httpType, callbackType, finalHttpUrl, stringMap,
                        params, new NetworkHelper.ResponseListener() {
                            @Override
                            public void onResponse(String content) {
                                // This drops the first character of content so the log fields can
                                // be joined in front of the response object. It expects content to
                                // start with "{"; an empty content adds nothing after the log fields.
                                String msgecho = "{\"请求Url\":\"" + logUrl + "\",\"params\":\"" + params.getParamsList().toString() + "\"," + content.substring(Math.min(1, content.length()));
                                Logger.w("错误输出post====" + msgecho);
                                doJsonData(content, responseType, handler);
                            }

                            @Override
                            public void onResponseNetError(String resultJson, int status) {
                                // The error log contains only the URL without the token and the
                                // params. The error body is passed on to doDataError, not logged
                                // here.
                                String msgecho = "{\"请求Url\":\"" + logUrl + "\",\"params\":\"" + params.getParamsList().toString() + "\",";
                                Logger.w("错误输出post====" + msgecho);
                                doDataError(resultJson, status, responseType, handler);
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds Header objects from the same auth map that getData sends, using the current postType.
     */
    public Header[] authHead() {
        return assembHead(userManage.authMap(postType));
    }

    /**
     * When classOfT is String.class, the JSON text is passed through unchanged. Otherwise Gson
     * parses it into classOfT. An exception from parsing or from the handler itself is caught and
     * printed. The dialog is hidden in either case, and a null handler is skipped.
     */
    private <E> void doJsonData(String json, Class<E> classOfT, ResponseHandlerT<E> handler) {
        try {
            if (classOfT == String.class) {
                Logger.d("doJsonData--getJsonStr");
                if (handler != null) {
                    handler.onResponse((E) json);
                }
            } else {
                Logger.d("doJsonData--start-gson");
                E object = new GsonBuilder().create().fromJson(json, classOfT);
                if (handler != null) {
                    handler.onResponse(object);
                }
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        } finally {
            hideLoading();
        }
    }

    /**
     * When StringUtils.isNotNull accepts the body, it first goes through doJsonData, so the
     * handler may receive a parsed error object before the toast. Statuses 401, 403, 404 and 408
     * get fixed messages, and 401 also sends the user to login. Any other status, for example 500,
     * shows "500:服务器拒绝访问".
     */
    private <E> void doDataError(String json, int status, Class<E> responseType, ResponseHandlerT<E> handler) {
        if (StringUtils.isNotNull(json)) {
            doJsonData(json, responseType, handler);
        }
        hideLoading();
        switch (status) {
            case 401:
                showTextToast(context.getString(R.string.token_timeout_info));
                AppUtil.gotoLogin(context, userManage);
                break;
            case 403:
                showTextToast("请求数据失败,服务器出错");
                break;
            case 404:
                showTextToast("请求数据失败,请检查网络状况");
                break;
            case 408:
                showTextToast("服务器繁忙，请重试");
                break;
            default:
                showTextToast(status + ":服务器拒绝访问");
                break;
        }
    }

    private void showTextToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Nothing is shown when ifShow is false or the Activity is finishing. The requests are still
     * sent in both cases.
     */
    private void showLoading() {
        if (!ifShow || ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        Logger.d("hideLoading--1");
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The array is sized to the map and filled in key-iteration order, so an empty map gives an
     * empty array.
     */
    public static Header[] assembHead(Map<String, String> header) {
        Header[] headers = new Header[header.size()];
        int i = 0;
        for (String key : header.keySet()) {
            headers[i] = new BasicHeader(key, header.get(key));
            i = i + 1;
        }
        return headers;
    }

    public <E> void httpGetRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        httpRequest(NetworkHelper.HttpType.Get, requestBean, responseType, handler);
    }

    public <E> void httpCacheFirstRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        httpRequest(NetworkHelper.HttpType.CacheFirst, requestBean, responseType, handler);
    }

    /**
     * 请求微服务模块get
     */
    public <E> void httpMicroserviceGetRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        httpMicroserviceRequest(NetworkHelper.HttpType.Get, requestBean, responseType, handler);
    }

    /**
     * 请求微服务模块post
     */
    public <E> void httpMicroservicePostRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        httpMicroserviceRequest(NetworkHelper.HttpType.Post, requestBean, responseType, handler);
    }

    public <E> void httpPostRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        httpRequest(NetworkHelper.HttpType.Post, requestBean, responseType, handler);
    }

    /**
     * 删除请求
     */
    public <E> void httpDeleteRequest(Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        // Unlike the other non-microservice wrappers, Delete is routed to the microservice server,
        // not through getData.
        httpMicroserviceRequest(NetworkHelper.HttpType.Delete, requestBean, responseType, handler);
    }

    /**
     * Example: a bean with requestUrl "a/b", id 3 and city "X" gives apiPath "a/b" and params
     * id="3", city="X". Gson drops null fields by default, so those never reach the params. Nested
     * objects become their JSON text through String.valueOf. If any step throws, the exception is
     * printed and the request is still sent with what was gathered so far, possibly with an empty
     * apiPath.
     */
    public <E> void httpMicroserviceRequest(NetworkHelper.HttpType httpType, Object requestBean, final
    Class<E> responseType, final DataProvider.ResponseHandlerT<E> handler) {
        showLoading();
        String apiPath = "";
        JSONObject jsonObject;
        RequestParams params = new RequestParams();
        try {
            String json = new Gson().toJson(requestBean);
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    Object value = jsonObject.get(key);
                    if (value != null) {
                        value = String.valueOf(value);
                    } else {
                        value = "";
                    }
                    if (key.equals("requestUrl")) {
                        apiPath = (String) value;
                    } else {
                        params.put(key, (String) value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getMicroserviceData(httpType, apiPath, params, responseType, handler);
    }

    /**
     * Flattens the bean the same way as httpMicroserviceRequest, but sends through getData to the
     * main server with the auth headers.
     */
    public <E> void httpRequest(NetworkHelper.HttpType httpType, Object requestBean, final Class<E> responseType, final
    DataProvider.ResponseHandlerT<E> handler) {
        showLoading();
        String apiPath = "";
        JSONObject jsonObject;
        RequestParams params = new RequestParams();
        try {
            String json = new Gson().toJson(requestBean);
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    Object value = jsonObject.get(key);
                    if (value != null) {
                        value = String.valueOf(value);
                    } else {
                        value = "";
                    }
                    if (key.equals("requestUrl")) {
                        apiPath = (String) value;
                    } else {
                        params.put(key, (String) value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getData(httpType, apiPath, params, responseType, handler);
    }
}
