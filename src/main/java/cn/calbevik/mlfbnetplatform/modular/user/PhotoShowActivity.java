/*
 * Screen that shows the user's profile photo and lets them pick, crop and upload a new one.
 * initView loads the image from the "url" extra and sets up a toggle between that image and a
 * placeholder, tracked by isDafult. A picked image is cropped square by UCrop and the resulting
 * file is passed to upLoadImage. When doUpdataPicSuccess receives the result string, setHeadImg
 * sends it as the user's image with SET_USER_IMG. handleMsg then shows the new photo, resets the
 * toggle and refreshes the user center, posting a MeEvent.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.ui.photograph.PhotoSelUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.request.UpdateUserinfoReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class PhotoShowActivity extends BaseActivity {

    private String headImgUrl;
    private PhotoSelUtil photoSelUtil;
    /**
     * True while the placeholder is shown instead of headImgUrl; the toggle button flips it.
     */
    private boolean isDafult;
    /**
     * Message what code for the image update request, matched in handleMsg.
     */
    public final static int SET_USER_IMG = 0;

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.photo_show_iv)
    ImageView photo_show_iv;
    @BindView(R.id.sel_photo_lin)
    LinearLayout sel_photo_lin;
    @BindView(R.id.select_dafult)
    LinearLayout select_dafult;
    @BindView(R.id.select_dafult_tv)
    TextView select_dafult_tv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_show;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "形象照");
        // getExtras() must be non-null here, so the launching Intent has to carry extras; the
        // "url" value itself may be null or empty.
        headImgUrl = getIntent().getExtras().getString("url");
        ImageUtil.setImg(this, photo_show_iv, headImgUrl, R.drawable.ic_photo_defalt, "500x500x90");
        photoSelUtil = new PhotoSelUtil();
        // With no URL there is nothing to toggle to, so the toggle is hidden and the placeholder
        // is shown directly.
        if (StringUtils.isNull(headImgUrl)) {
            isDafult = true;
            select_dafult.setVisibility(View.GONE);
            photo_show_iv.setImageResource(R.drawable.ic_photo_defalt);
        } else {
            isDafult = false;
            select_dafult.setVisibility(View.VISIBLE);
            select_dafult_tv.setText("显示\n示例图");
        }

        sel_photo_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSelUtil.setGetType(3);
                photoSelUtil.goPhotoPick(PhotoShowActivity.this);
            }
        });
        select_dafult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the other view: while the placeholder is shown the button offers
                // the uploaded image, and vice versa.
                if (isDafult) {
                    select_dafult_tv.setText("显示\n示例图");
                    ImageUtil.setImg(PhotoShowActivity.this, photo_show_iv, headImgUrl, R.drawable.ic_photo_defalt, "500x500x90");
                } else {
                    select_dafult_tv.setText("显示\n上传图");
                    photo_show_iv.setImageResource(R.drawable.ic_photo_defalt);
                }
                // Flipped after the branch so the branch sees the state from before the tap.
                isDafult = !isDafult;
            }
        });
        registOss();
    }


    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == SET_USER_IMG) {
            CommonResult result = (CommonResult) msg.obj;
            if (result.isSuccess()) {
                toastUtil.showToast("修改成功");
                // A successful update returns the screen to the uploaded image, as in initView's
                // non-empty-URL state, and reveals the toggle even if it was hidden because there
                // was no photo before.
                isDafult = false;
                select_dafult.setVisibility(View.VISIBLE);
                select_dafult_tv.setText("显示\n示例图");
                ImageUtil.setImg(this, photo_show_iv, headImgUrl, R.drawable.ic_photo_defalt, "500x500x90");


                // The screen stays open; the MeEvent is posted only after refreshUcenter calls
                // back.
                userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
                    @Override
                    public void ucenterResp(UserInfoResult result) {
                        mRxBus.post(new MeEvent<>(MeEvent.USER_INFO_UPDATA));
                    }
                });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String cropImagePaths;
        // Results that are not RESULT_OK, such as a cancelled pick or crop, are ignored.
        if (resultCode == RESULT_OK) {
            uri = data.getData();
            // Above KITKAT the picked image is cropped before upload; on KITKAT and older it is
            // uploaded as picked.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                if (uri != null) {
                    // Crop output goes to one fixed file in the cache dir, so each crop overwrites
                    // the previous one; 9:9 makes it square, capped at 1000 by 1000 pixels.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "CropImage.png"));
                    UCrop.of(uri, destinationUri).withAspectRatio(9, 9).withMaxResultSize(1000, 1000)
                            .start(this);
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    uri = UCrop.getOutput(data);

                    if (uri != null) {
                        cropImagePaths = photoSelUtil.uri2filePath(uri);
                        // upLoadImage takes a list, so the single path is wrapped in a one-element
                        // list.
                        ArrayList<String> cropImagePath = new ArrayList<>();
                        cropImagePath.add(cropImagePaths);
                        upLoadImage(cropImagePath);
                    }
                }
            } else {
                uri = data.getData();
                cropImagePaths = photoSelUtil.uri2filePath(uri);
                ArrayList<String> cropImagePath = new ArrayList<>();
                cropImagePath.add(cropImagePaths);
                upLoadImage(cropImagePath);
            }
        }

    }

    @Override
    public void doUpdataPicSuccess(String result) {
        // The result string is used as the new image URL and saved as the user's image.
        super.doUpdataPicSuccess(result);
        setHeadImg(result);
    }

    public void setHeadImg(String url) {
        // headImgUrl is updated before the request so that, on success, handleMsg loads the new
        // image and the toggle switches back to it.
        headImgUrl = url;
        UpdateUserinfoReq updateReq = new UpdateUserinfoReq();
        updateReq.image = url;
        mDataBusiness.updateUserInfo(handler, SET_USER_IMG, updateReq);
    }
}
