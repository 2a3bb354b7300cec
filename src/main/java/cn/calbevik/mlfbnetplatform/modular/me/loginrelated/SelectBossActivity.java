/*
 * Form for creating or editing a beauty salon store: name, phone, province/city/county, street
 * address, picture and, when editing, an intro. A non-null type extra selects edit mode, which
 * first loads the current store and fills the form, and only then asks for the area list, so area1
 * to area3 are already set when the AREA_LIST reply builds the address label. areaPack turns the
 * area list into the tree shown by the picker dialog, whose confirm button stores the chosen ids.
 * Submitting validates the form and sends SetStoreInfoRequest, and the SID_INFO reply closes the
 * screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.lorrenia.android.city.CityPicker;
import cn.lorrenia.android.city.Cityinfo;
import cn.lorrenia.android.city.Counyinfo;
import cn.lorrenia.android.city.ProviceInfo;
import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.user.SetStoreInfoRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.AreaListResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.ArrayList;

public class SelectBossActivity extends BaseActivity {

    Toolbar title_toolbar;
    EditText select_sidname_et;
    EditText select_sidtel_et;
    RelativeLayout city_address_rel;
    EditText select_address_et;
    TextView select_address_tv;
    TextView doregist_tv;
    CityPicker cityPicker;
    Dialog provCityDialog;
    private String realname;
    private String telNum;
    private String city_address;
    private String address;

    /**
     * Linear search of the loaded provinces by id; returns the name, or an empty string when id is
     * null or empty or no province matches. areaData must already be loaded.
     */
    public String getProvince(String id) {
        for (AreaListResult.ProvinceBean provinceBean : areaData.getData().getProvince()) {
            if (StringUtils.isNotNull(id) && provinceBean.getId().equals(id)) {
                System.out.println("省份" + provinceBean.getName());
                return provinceBean.getName();
            }
        }
        return "";
    }

    /**
     * Matches both the city id and the parent province id, so a city id filed under a different
     * province gives an empty string.
     */
    public String getCity(String ids1, String ids2) {
        for (AreaListResult.CityBean cityBean : areaData.getData().getCity()) {
            if (StringUtils.isNotNull(ids2) && cityBean.getId().equals(ids2) && cityBean.getProvince_id().equals(ids1)) {
                System.out.println("城市" + cityBean.getName());
                return cityBean.getName();
            }
        }
        return "";

    }

    /**
     * The same lookup one level down: the area id must match and must belong to city ids2.
     */
    public String getCouny(String ids2, String ids3) {
        for (AreaListResult.AreaBean areaBean : areaData.getData().getArea()) {
            if (StringUtils.isNotNull(ids3) && areaBean.getId().equals(ids3) && areaBean.getCity_id().equals(ids2)) {
                System.out.println("市县" + areaBean.getName());
                return areaBean.getName();
            }
        }
        return "";
    }

    ImageView add_image_iv;

    EditText add_remarkEt;

    /**
     * Picture URL, set by doUpdataPicSuccess or from the loaded store, and sent as request.image.
     */
    private String image;
    /**
     * 下面是传到服务器上的字段
     */
    private String area1;
    private String area2;
    private String area3;
    private String intro;

    private AreaListResult areaData;

    /**
     * Null means create mode; any value from the intent extras means edit mode.
     */
    private String type;
    RelativeLayout add_image_rel;

    LinearLayout remark_lin;

    /**
     * 获取省市县列表
     */
    private final int AREA_LIST = 1;
    /**
     * What code for the store save reply.
     */
    private final int SID_INFO = 2;

    /**
     * Province tree built by areaPack and handed to the city picker every time the dialog opens.
     */
    private ArrayList<ProviceInfo> ProviceArray;


    @Override
    public void initView() {
        registOss();
    }

    @Override
    public void getData() {
        mDataBusiness.setIfShow(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // In edit mode the area list is requested inside the store callback, after setStoreData
        // has filled area1 to area3.
        if (type != null) {
            initToolBar(title_toolbar, true, "编辑美容院");
            shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
                @Override
                public void storeInfoResp(StoreResult result) {
                    setStoreData(result);
                    mDataBusiness.getAreaList(handler, AREA_LIST, new BaseRequest());
                }
            });
        } else {
            initToolBar(title_toolbar, true, "创建美容院");
            mDataBusiness.getAreaList(handler, AREA_LIST, new BaseRequest());
        }

    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case AREA_LIST:

                // Kept for the lookups and the picker; the picker dialog will not open until this
                // is set.
                areaData = (AreaListResult) msg.obj;
                if (type != null) {
                    // Builds "province city county" joined by single spaces; an id that matches
                    // nothing leaves an empty part, so a province and city with no matching county
                    // give "P C ".
                    String str1 = getProvince(area1) + " " + getCity(area1, area2) + " " + getCouny(area2, area3);
                    select_address_tv.setText(str1);
                }
                areaPack();
                break;

            case SID_INFO:
                showToast("提交成功");
                // Only a new store goes on to SidExamineActivity with the store name; in both
                // modes the screen then finishes.
                if (type == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", realname);
                    gotoActivity(SidExamineActivity.class, bundle);
                }
                finish();
                break;

        }
    }

    @Override
    public void doUpdataPicSuccess(String imageurl) {
        super.doUpdataPicSuccess(imageurl);
        // Stored here so the next submit sends the new picture.
        image = imageurl;
        ImageLoader.loadFit(this, image, add_image_iv, R.drawable.ic_add_image);
    }

    //图片
    static final String[] PERMISSIONS = new String[]{ //要请求的权限
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_image_rel:
                //在需要权限的地方调用如下代码
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    // Without storage read permission, a dialog that cannot be cancelled explains
                    // why; 前往设置 hands off to startPermissionsActivity and 取消 does nothing.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    dialog.setTitle("提示");
                    dialog.setMessage("创建美容院需要上传图片，【美业汇】请求读取手机相册获取图片!");
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startPermissionsActivity(PERMISSIONS);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    PhotoPickUtils.startPick((Activity) mContext, null, 1);
                }
                break;

            case R.id.city_address_rel:
                showProvCityDialog();
                break;

        }
    }

    public void initPermission() {
        // Runs only on API 23 and up; if any of camera, storage or contacts is missing, all three
        // are requested together under MY_PERMISSIONS_REQUEST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int contactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

            if (checkPermission != PackageManager.PERMISSION_GRANTED ||
                    storagePermission != PackageManager.PERMISSION_GRANTED ||
                    contactPermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_CONTACTS},
                        MY_PERMISSIONS_REQUEST);
            }
        }
    }

    public void showProvCityDialog() {
        // The dialog is built once and reused; the picker data and both listeners are set again on
        // every call.
        if (this.provCityDialog == null) {
            this.provCityDialog = new Dialog(this, R.style.MyDialog);
            this.provCityDialog.setContentView(R.layout.provice_city_select_layout);
        }
        // This check comes after the dialog is created, so without area data the dialog exists but
        // is not shown.
        if (areaData == null) {
            showToast("未获取到城市数据");
            return;
        }

        TextView ce_cancel = provCityDialog.findViewById(R.id.input_ifdo_cancel);
        TextView ce_confirm = provCityDialog.findViewById(R.id.input_ifdo_confirm);
        cityPicker = provCityDialog.findViewById(R.id.citypicker);
        cityPicker.setProvinceList(ProviceArray);
        cityPicker.showPickerView();

        ce_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provCityDialog.dismiss();
            }
        });
        ce_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm changes the chosen ids and the label; cancel keeps the previous
                // choice.
                area1 = cityPicker.getProvinceId();
                area2 = cityPicker.getCityId();
                area3 = cityPicker.getCounyId();
                select_address_tv.setText(cityPicker.getCity_string());
                provCityDialog.dismiss();

            }
        });
        provCityDialog.show();
    }

    public void doregist(View view) {
        if (checkSidInfo()) {
            SetStoreInfoRequest request = new SetStoreInfoRequest();
            request.title = realname;
            request.tel = telNum;
            request.image = image;
            request.province_id = area1;
            request.city_id = area2;
            request.area_id = area3;
            request.addr = address;
            request.intro = intro;
            // type "1" marks an edit of the existing store and "2" a new one.
            if (type != null) {
                request.type = "1";
            } else {
                request.type = "2";
            }

            // The response is handled under SID_INFO in handleMsg.
            mDataBusiness.setStoreInfo(handler, SID_INFO, request);
        }

    }

    /**
     * Reads and trims all inputs into fields used by doregist, then checks phone, store name,
     * street address and the city label in that order; the intro and the picture may be empty. The
     * city check reads the label, so in edit mode a label filled from the loaded ids passes
     * without the picker being opened.
     */
    private boolean checkSidInfo() {
        realname = select_sidname_et.getText().toString().trim();
        address = select_address_et.getText().toString().trim();
        telNum = select_sidtel_et.getText().toString().trim();
        city_address = select_address_tv.getText().toString().trim();
        intro = add_remarkEt.getText().toString().trim();

        if (StringUtils.isNull(telNum)) {
            showToast("请输入电话");
            return false;
        }

        if (StringUtils.isNull(realname)) {
            showToast("请输入店名");
            return false;
        }

        if (StringUtils.isNull(address)) {
            showToast("请输入详细地址");
            return false;
        }

        if (StringUtils.isNull(city_address)) {
            showToast("请选择城市");
            return false;
        }


        return true;
    }


    /**
     * Null data leaves the form empty. Otherwise it fills the fields, keeps the area ids and the
     * picture for the later label lookup and submit, shows the intro row and renames the button to
     * 提交.
     */
    private void setStoreData(StoreResult result) {
        StoreResult.DataBean resultData = result.getData();
        if (resultData != null) {
            select_sidname_et.setText(resultData.getTitle());
            select_sidtel_et.setText(resultData.getTel());
            select_address_et.setText(resultData.getAddr());

            area1 = resultData.getArea1();
            area2 = resultData.getArea2();
            area3 = resultData.getArea3();
            image = resultData.getImage();

            ImageLoader.loadFit(this, image, add_image_iv, R.drawable.ic_add_image);

            remark_lin.setVisibility(View.VISIBLE);
            add_remarkEt.setText(resultData.getIntro());

            doregist_tv.setText("提交");
        }

    }


    /**
     * Builds the province, city and county tree by matching province_id and city_id with nested
     * scans over the three flat lists. A city without counties gets an empty district list.
     */
    public void areaPack() {
        ArrayList<ProviceInfo> proviceInfos = new ArrayList<>();
        for (int i = 0; i < areaData.getData().getProvince().size(); i++) {
            ProviceInfo info = new ProviceInfo();
            AreaListResult.ProvinceBean provinceBean = areaData.getData().getProvince().get(i);
            info.setId(provinceBean.getId());
            info.setCode(provinceBean.getCode());
            info.setName(provinceBean.getName());
            info.setCreated(provinceBean.getCreated());
            info.setState(provinceBean.getState());
            info.setUpdated(provinceBean.getUpdated());

            ArrayList<Cityinfo> cityinfos = new ArrayList<>();
            for (int j = 0; j < areaData.getData().getCity().size(); j++) {
                AreaListResult.CityBean cityBean = areaData.getData().getCity().get(j);

                if (cityBean.getProvince_id().equals(provinceBean.getId())) {
                    Cityinfo infocity = new Cityinfo();
                    infocity.setCode(cityBean.getCode());
                    infocity.setCreated(cityBean.getCreated());
                    infocity.setName(cityBean.getName());
                    infocity.setId(cityBean.getId());
                    infocity.setState(cityBean.getState());
                    infocity.setProvince_id(cityBean.getProvince_id());
                    infocity.setUpdated(cityBean.getUpdated());

                    ArrayList<Counyinfo> counyinfos = new ArrayList<>();
                    for (int k = 0; k < areaData.getData().getArea().size(); k++) {
                        AreaListResult.AreaBean areaBean = areaData.getData().getArea().get(k);

                        if (areaBean.getCity_id().equals(cityBean.getId())) {
                            Counyinfo counyinfo = new Counyinfo();
                            counyinfo.setCity_id(areaBean.getCity_id());
                            counyinfo.setId(areaBean.getId());
                            counyinfo.setCode(areaBean.getCode());
                            counyinfo.setName(areaBean.getName());
                            counyinfo.setCreated(areaBean.getCreated());
                            counyinfo.setState(areaBean.getState());
                            counyinfo.setUpdated(areaBean.getUpdated());

                            counyinfos.add(counyinfo);
                        }
                    }
                    infocity.setDistrictArray(counyinfos);
                    cityinfos.add(infocity);
                }
            }

            if (cityinfos.size() > 0) {
                info.setCityArray(cityinfos);
                proviceInfos.add(info);
            } else {
                // 没有下级城市时，用省份自身补一级城市和区县
                Counyinfo counyinfo = new Counyinfo();
                counyinfo.setCity_id(provinceBean.getId());
                counyinfo.setId(provinceBean.getId());
                counyinfo.setCode(provinceBean.getCode());
                counyinfo.setName(provinceBean.getName());
                counyinfo.setCreated(provinceBean.getCreated());
                counyinfo.setState(provinceBean.getState());
                counyinfo.setUpdated(provinceBean.getUpdated());

                ArrayList<Counyinfo> counyinfos = new ArrayList<>();
                counyinfos.add(counyinfo);

                Cityinfo infocity = new Cityinfo();
                infocity.setCode(provinceBean.getCode());
                infocity.setCreated(provinceBean.getCreated());
                infocity.setName(provinceBean.getName());
                infocity.setId(provinceBean.getId());
                infocity.setState(provinceBean.getState());
                infocity.setProvince_id(provinceBean.getId());
                infocity.setUpdated(provinceBean.getUpdated());

                infocity.setDistrictArray(counyinfos);


                cityinfos.add(infocity);
                info.setCityArray(cityinfos);
                proviceInfos.add(info);
            }


        }

        // The field is replaced in a single assignment, only after the whole tree is built.
        ProviceArray = proviceInfos;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_boss;
    }
}
