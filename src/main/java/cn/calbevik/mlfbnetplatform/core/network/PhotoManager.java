/*
 * Uploads a list of images to v1/main/upImage with one POST per image and shows a modal loading
 * dialog while they run. Once every response is in, it hands the caller a comma-joined string of
 * the returned URLs. Each image gets an ImageInfo placeholder, added in input order and filled
 * when its response arrives, so the result keeps input order whatever order the responses come in.
 * The doNum and successNum counters are instance fields reset by each uploadImage call.
 */
package cn.calbevik.mlfbnetplatform.core.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.ImageInfo;
import cn.calbevik.mlfbnetplatform.core.network.core.DataProvider;
import cn.calbevik.mlfbnetplatform.core.network.request.CommonUpImageReq;
import cn.calbevik.mlfbnetplatform.core.network.response.UpImageResp;

import java.util.ArrayList;
import java.util.List;

public class PhotoManager {

    private int doNum = 0;
    private int successNum = 0;
    private DataProvider mDataProvider;
    private Context mContext;
    public Dialog loadingDialog;
    private ToastUtil toastUtil;

    private List<ImageInfo> imageUrlList;

    public interface UpImageListHandler {
        void upSuccess(String imgUrls);
    }

    public interface UpImageHandler {
        void upSuccess(String imgUrls);
    }

    /**
     * The context must be an Activity, because showLoading casts it.
     */
    public PhotoManager(Context context, DataProvider dataProvider) {
        this.mDataProvider = dataProvider;
        this.mContext = context;
        toastUtil = new ToastUtil(context);
        setDialogStyleText("上传中，请稍后...");
    }

    /**
     * Replaces the dialog with a new one showing text; back can cancel it, but a touch outside
     * cannot.
     */
    public void setDialogStyleText(String text) {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new Dialog(mContext, R.style.ModalLoadDialogText);
        loadingDialog.setContentView(R.layout.loading_dialog_text);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        TextView loadingText = loadingDialog.findViewById(R.id.loading_text);
        loadingText.setText(text);
    }

    private void showLoading() {
        // Skips showing the dialog once the Activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * An empty list calls upSuccess at once with an empty string and shows no dialog.
     */
    public void uploadImage(List<String> strList, final UpImageListHandler handler) {
        doNum = 0;
        successNum = 0;
        imageUrlList = new ArrayList<>();
        CommonUpImageReq req = new CommonUpImageReq();
        req.requestUrl = "v1/main/upImage";
        mDataProvider.setIfShow(false);
        if (strList.isEmpty()) {
            handler.upSuccess(getImageUrls(imageUrlList));
            return;
        }
        showLoading();
        for (int i = 0; i < strList.size(); i++) {
            req.img = strList.get(i);

            final ImageInfo imageInfo = new ImageInfo();

            // Each response writes only the imageInfo captured in its own iteration, which is how
            // input order is kept.
            mDataProvider.httpPostRequest(req, UpImageResp.class, new DataProvider.ResponseHandlerT<UpImageResp>() {
                @Override
                public void onResponse(UpImageResp response) {
                    doNum += 1;
                    if (response.isSuccess()) {
                        imageInfo.imgUrl = response.data;
                        successNum += 1;
                    } else {
                        // A failed response shows its message and closes the dialog, but
                        // completion still waits for the remaining responses.
                        toastUtil.showToast(response.getMsg());
                        hideLoading();
                    }
                    // doNum counts every response, so upSuccess fires once all responses are in.
                    // Failed entries keep imgUrl unset and are left out of the joined string.
                    if (doNum == strList.size()) {
                        handler.upSuccess(getImageUrls(imageUrlList));
                        hideLoading();
                    }
                }
            });

            imageUrlList.add(imageInfo);
        }
    }


    /**
     * Comma-joined with no trailing comma, e.g. a and b give "a,b"; an empty list gives "".
     * Entries without a URL are skipped.
     */
    private String getImageUrls(List<ImageInfo> imageInfoList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (imageInfoList.get(i).imgUrl == null) {
                continue;
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(imageInfoList.get(i).imgUrl);
        }
        return stringBuffer.toString();
    }

}
