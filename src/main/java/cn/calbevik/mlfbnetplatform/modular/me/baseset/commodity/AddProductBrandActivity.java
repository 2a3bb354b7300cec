/*
 * Adds or edits a product brand, made of a name plus an optional picture, and saves it through
 * mDataBusiness.setBasicSetting with type "2". getData reads an optional "item" extra; when it is
 * present the name and existing picture are prefilled, and its id and state are sent so the entry
 * is changed rather than added. Tapping the picture area checks the storage permission and opens
 * the photo picker. The uploaded picture's uri arrives in doUpdataPicSuccess and is kept in image
 * for setData. The ok menu item calls setData, and handleMsg finishes the activity when the
 * SET_BASIC_SETTING message comes back.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

public class AddProductBrandActivity extends BaseActivity {

    /**
     * Permission list checked before the photo picker is opened.
     */
    static final String[] PERWES = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    Toolbar toolbar;

    TextView con_tv;
    EditText con_et;
    EditText add_remarkEt;
    RelativeLayout add_image_rel;
    ImageView add_image_iv;
    View remark_view;
    private final int SET_BASIC_SETTING = 1;
    private BaicSettingListResult.DataBean.ListBean item;

    @Override
    public int getLayoutId() {
        return R.layout.view_add_consume_type;
    }

    @Override
    public void initView() {
        con_tv.setText("产品品牌");
        con_et.setHint("请填写产品品牌");
        remark_view.setVisibility(View.GONE);
        add_image_rel.setVisibility(View.VISIBLE);
        registOss();
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            item = bundle.getParcelable("item");
            if (item != null) {
                con_et.setText(item.getTitle());
                // Loads the picture only when StringUtils.isNotNull accepts the stored value;
                // otherwise the image view keeps its layout default.
                if (StringUtils.isNotNull(item.getImage()))
                    ImageLoader.loadFitCenter(mContext,item.getImage(), add_image_iv, R.drawable.userpic);
            }
        }
        if (item == null)
            initToolBar(toolbar, true, "添加产品品牌");
        else
            initToolBar(toolbar, true, "修改产品品牌");
        showSoftInputFromWindow(con_et);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {

            case SET_BASIC_SETTING:
                if (item == null)
                    showToast("添加成功");
                else
                    showToast("修改成功");
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        // Returning true lets the inflated menu with the ok item be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            setData();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.add_image_rel) {
            // When the permission is missing, the permission screen opens and the picker does not,
            // so the user has to tap the area again after granting it.
            if (mPermissionsChecker.lacksPermissions(PERWES)) {
                startPermissionsActivity(PERWES);
                return;
            }
            PhotoPickUtils.startPick(((Activity) mContext), null, 1);
        }
    }
    @Override
    public void doUpdataPicSuccess(String uri) {
        super.doUpdataPicSuccess(uri);
        // Kept for setData; a later upload overwrites it, so only the last picture chosen is sent.
        image = uri;
        ImageLoader.loadFit(this, uri, add_image_iv, R.drawable.ic_add_image);
    }
    /**
     * Null until a picture is uploaded on this screen; an edited brand's existing picture is not
     * copied here.
     */
    private String image;
    public void setData() {
        String content = con_et.getText().toString().trim();
        if (StringUtils.isNull(content)) {
            showToast("产品品牌不能为空");
            return;
        }
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        if (item != null) {
            basicSettingReq.id = item.getId() + "";
            basicSettingReq.state = item.getState();
        }
        // Image is set only when a new picture was uploaded, so editing without choosing one
        // leaves the request's image unset.
        if (StringUtils.isNotNull(image))
            basicSettingReq.image = image;
        basicSettingReq.type = "2";
        basicSettingReq.title = content;
        // Uses this activity's handler; the reply is matched in handleMsg by SET_BASIC_SETTING.
        mDataBusiness.setBasicSetting(handler, SET_BASIC_SETTING, basicSettingReq);
    }

    /**
     * 软件盘弹起--软件盘自动弹出
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
