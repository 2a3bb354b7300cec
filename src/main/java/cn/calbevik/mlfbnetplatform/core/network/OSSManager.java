/*
 * Uploads image files to object storage using short-lived STS credentials fetched from the app's
 * server. getOssTokenKey requests the credentials. Their arrival on mHandler stores them in
 * getToken and builds the OSS client, and only after that can uploadMultipleImages send anything.
 * Each upload runs asynchronously with a server callback whose JSON reply carries the stored
 * file's URL, while a shared atomic counter decides when the whole batch is done. isTokenExpiring
 * lets callers decide when to fetch credentials again.
 */
package cn.calbevik.mlfbnetplatform.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.calbevik.mlfbnetplatform.core.network.core.DataBusiness;
import cn.calbevik.mlfbnetplatform.core.network.response.OSSCallBackResult;
import cn.calbevik.mlfbnetplatform.core.network.response.OSSConfig;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class OSSManager {

    private static volatile OSSManager instance;
    private OSS oss;
    private Context context;

    private static final int OSSTOKEN = 2;
    public DataBusiness mDataBusiness;
    /**
     * Latest credential response: null until the first reply reaches mHandler, and replaced by
     * each later reply.
     */
    private OSSConfig getToken;

    /**
     * Keeps only the application context, so the singleton does not hold whatever context the
     * first caller passed.
     */
    private OSSManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static OSSManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OSSManager.class) {
                if (instance == null) {
                    instance = new OSSManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Called from mHandler after getToken is set. It builds a fresh client each time, so a later
     * credential reply replaces the client used by future uploads.
     */
    private void initOSS() {

        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(
                        getToken.getData().getAccessKeyId(),
                        getToken.getData().getAccessKeySecret(),
                        getToken.getData().getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connection and socket timeouts, at most 5 requests in flight, and 2 retries on
        // error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        oss = new OSSClient(context, getToken.getData().getUrl(), credentialProvider, conf);
    }

    // 批量上传支持
    public void uploadMultipleImages(List<String> filePaths, MultipleUploadCallback multipleCallback) {
        // Without a client, or with no files, the batch fails at once with index -1 and
        // onAllComplete is not called.
        if (oss == null) {
            multipleCallback.onFailure("OSS client not initialized", -1);
            return;
        }

        if (filePaths == null || filePaths.isEmpty()) {
            multipleCallback.onFailure("No files to upload", -1);
            return;
        }

        // The OSS callbacks may run on other threads than this loop, so the lists are synchronized
        // and the count is atomic.
        final List<String> successUrls = Collections.synchronizedList(new ArrayList<String>());
        final List<String> failedFiles = Collections.synchronizedList(new ArrayList<String>());
        final int totalFiles = filePaths.size();
        final AtomicInteger completedCount = new AtomicInteger(0);

        for (int i = 0; i < filePaths.size(); i++) {
            final int index = i;
            String filePath = filePaths.get(i);
            // Each file gets its own key, and every key ends in .jpg whatever the file's actual
            // type.
            String objectName = generateObjectKey();

            File file = new File(filePath);
            // A missing file counts as completed at once so the batch can still finish. If every
            // file is missing, onAllComplete fires before this method returns.
            if (!file.exists()) {
                failedFiles.add(filePath);
                int done = completedCount.incrementAndGet();
                multipleCallback.onFailure("File does not exist: " + filePath, index);
                checkAllComplete(done, totalFiles, successUrls, failedFiles, multipleCallback);
                continue;
            }

            PutObjectRequest put = new PutObjectRequest(getToken.getData().getBucket(), objectName, filePath);
            // Asks the storage service to call the server's callbackUrl after the upload with the
            // mime type, size and object key as JSON. The server's reply arrives as
            // getServerCallbackReturnBody in onSuccess.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", getToken.getData().getCallbackUrl());
                    put("callbackBodyType", "application/json");
                    put("callbackBody", "{\"mimeType\":${mimeType},\"size\":${size},\"filename\":${object}}");
                }
            });

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Percent of this one file, for example 512 of 2048 bytes gives 25.0;
                    // fileIndex tells the caller which file it is.
                    float progress = (float) currentSize / totalSize * 100;
                    if (multipleCallback != null) {
                        multipleCallback.onProgress(index, totalFiles, progress);
                    }
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The URL is the first element of the callback body's data list, so the server
                    // reply needs a non-empty data list.
                    String bodyStr = result.getServerCallbackReturnBody();
                    OSSCallBackResult setCallBackResult = new Gson().fromJson(bodyStr, OSSCallBackResult.class);
                    List data = setCallBackResult.getData();
                    String bucketUrl = (String) data.get(0);
                    successUrls.add(bucketUrl);
                    // Called once per successful file, and onSuccess receives all URLs gathered so
                    // far, not just this file's.
                    int done = completedCount.incrementAndGet();
                    if (multipleCallback != null) {
                        multipleCallback.onSuccess(successUrls);
                    }
                    checkAllComplete(done, totalFiles, successUrls, failedFiles, multipleCallback);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    String errorMsg = "Upload failed: ";
                    if (clientExcepion != null) {
                        errorMsg += clientExcepion.getMessage();
                    } else if (serviceException != null) {
                        errorMsg += serviceException.getErrorCode() + " - " + serviceException.getRawMessage();
                    }
                    failedFiles.add(filePath);
                    // Failures count toward completion like successes. For example, 3 files with 1
                    // failure still reach done == 3 and trigger onAllComplete.
                    int done = completedCount.incrementAndGet();
                    if (multipleCallback != null) {
                        multipleCallback.onFailure(errorMsg, index);
                    }
                    checkAllComplete(done, totalFiles, successUrls, failedFiles, multipleCallback);
                }
            });
        }
    }

    // 检查所有上传是否完成
    private void checkAllComplete(int completedCount, int totalFiles, List<String> successUrls, List<String> failedFiles,
                                  MultipleUploadCallback multipleCallback) {
        // Each caller passes the value its own incrementAndGet returned. Those values are distinct
        // and never exceed totalFiles, so exactly one call reaches totalFiles and onAllComplete
        // runs once per batch.
        if (completedCount >= totalFiles && multipleCallback != null) {
            multipleCallback.onAllComplete(successUrls, failedFiles);
        }
    }

    // 批量上传回调接口
    public interface MultipleUploadCallback {
        void onProgress(int fileIndex, int totalFiles, float progress);

        void onSuccess(List<String> url);

        void onAllComplete(List<String> uploadedUrls, List<String> failedFiles);

        /**
         * objectKey carries the file's index in the batch, or -1 when the whole batch is refused.
         */
        void onFailure(String msg, int objectKey);
    }

    /**
     * Uses the device's default time zone. The 8-character suffix from a random UUID keeps keys
     * made within the same second apart.
     */
    public String generateObjectKey() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());
        // 获取日期 (如: 20231025)
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String datePath = dateFormat.format(new Date());

        String uniqueId = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        String projectName = "meiyehui";

        // 构建路径: meiyehui/20231025/20231025_143025_a1b2c3d4.jpg
        String fileName = datePath + "/" + timestamp + "_" + uniqueId + ".jpg";

        return projectName + "/" + fileName;
    }

    /**
     * Built during construction with no Looper, so replies are handled on the thread that first
     * called getInstance. A reply with null obj leaves the current credentials and client
     * unchanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == OSSTOKEN) {
                if (null != msg.obj) {
                    getToken = (OSSConfig) msg.obj;
                    initOSS();
                }
            }
        }
    };

    /**
     * Must run before uploading. The request is asynchronous, so the client exists only once the
     * reply reaches mHandler.
     */
    public void getOssTokenKey() {
        mDataBusiness = DataBusiness.getInstance(context);
        mDataBusiness.setIfShow(false);
        mDataBusiness.getOssToken(mHandler, OSSTOKEN);
    }

    /**
     * True when there are no credentials, no expiration, or less than a second left. For example,
     * expiry 500 ms ahead gives true and 10 s ahead gives false. The expiration text is parsed as
     * UTC in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern.
     */
    public boolean isTokenExpiring() {
        boolean isExpiring = true;
        if (getToken != null && getToken.getData().getExpiration() != null) {
            long currentMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            long expirationMillis = TimeUtils.string2Milliseconds(getToken.getData().getExpiration(), simpleDateFormat);
            if (expirationMillis - currentMillis < 1000) {
                isExpiring = true;
            } else {
                isExpiring = false;
            }
        }
        return isExpiring;
    }
}
