/*
 * Shows the signed-in user's profile as a header avatar plus a list of title/value rows; the
 * titles come from a string array resource and the values from a UserInfo. The profile arrives
 * from UserManager.refreshUcenter when the screen is created. It arrives again whenever a MeEvent
 * with USER_INFO_UPDATA is posted on the RxBus, which this activity posts itself after handleMsg
 * sees a successful avatar change. showData refills contentList in the same order as nameList and
 * notifies the adapter, so both lists and the adapter must already exist from initView. Tapping
 * the first or third row opens InfoChangeActivity; tapping the header opens the avatar viewer once
 * storage permission is granted.
 */
package cn.calbevik.mlfbnetplatform.modular.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.PermissionsChecker;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    ImageView imgHeader;
    ListView mListView;
    UserManager userManager;
    List2Adapter list2Adapter;
    /**
     * Row titles, loaded from R.array.meinfo_title; the size of this list sets the adapter's row
     * count.
     */
    List<String> nameList;
    /**
     * Row values, aligned by index with nameList: empty strings at first, then the name, formatted
     * phone, sex label and store title written by showData.
     */
    List<String> contentList;

    String[] meinfoTitles;


    /**
     * Latest profile; it stays null until the first refresh returns, which both click handlers
     * check before using it.
     */
    UserInfo userInfo;

    /**
     * Message.what code whose obj handleMsg reads as a CommonResult; on success the profile is
     * refreshed and redrawn.
     */
    public static final int SET_USER_IMG = 0;
    public final int CHANGE_INFO_RESULT = 3;

    NineGridView add_nine_grid_view;

    Toolbar toolbar;

    RelativeLayout viewPhoto;

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Permissions that must all be granted before a header tap opens the avatar viewer.
     */
    static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = UserManager.getSingleton();
        mPermissionsChecker = new PermissionsChecker(this);
        // Runs after super.onCreate has returned, and starts both the profile request and the
        // RxBus subscription.
        getDatas();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "个人信息");
        mListView = findViewById(R.id.me_info_mainlist);
        imgHeader = findViewById(R.id.me_headicon);

        findViewById(R.id.viewHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage read access, shows a dialog that can only be closed by its
                // buttons and returns; the positive button opens the permission screen, and the
                // viewer opens only on a later tap.
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("更换头像需要上传图片，【美业汇】请求读取手机相册获取图片!");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startPermissionsActivity(PERMISSIONS);
                        }
                    });
                    builder.setCancelable(false); // 设置触摸对话框外部的时候不会关闭对话框
                    builder.show();
                    return;
                }

                // Navigation waits for the profile to load, because the URL passed to
                // PhotoShowActivity is userInfo.image.
                if (userInfo != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", userInfo.image);
                    gotoActivity(PhotoShowActivity.class, bundle);
                }
            }
        });

        imgHeader.setOnClickListener(this);
        // Must run before the adapter is created and before showData, because getCount reads
        // nameList and showData clears contentList.
        getDataSource();
        list2Adapter = new List2Adapter(this);
        mListView.setAdapter(list2Adapter);


        viewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        registOss();
    }


    public void getDatas(){
        getUserInfo();
        //注册事件
        registerRxBus(MeEvent.class, new Action1<MeEvent>() {
            @Override
            public void call(MeEvent meEvent) {
                // Other statuses are ignored; this one reloads the profile from the application
                // object, not from the network, and redraws.
                if(meEvent.checkStatus == MeEvent.USER_INFO_UPDATA){
                    userInfo = application.getUserInfo();
                    showData();
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == SET_USER_IMG) {
            CommonResult result = (CommonResult) msg.obj;
            // On success, posts USER_INFO_UPDATA after the refresh completes, so the subscription
            // registered in getDatas redraws this screen.
            if (result.isSuccess()) {
                toastUtil.showToast("修改成功");
                userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
                    @Override
                    public void ucenterResp(UserInfoResult userInfoResult) {
                        mRxBus.post(new MeEvent<>(MeEvent.USER_INFO_UPDATA));
                    }
                }); //刷新用户信息
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    public void showData() {
        ImageUtil.setImg(this,imgHeader,userInfo.image,R.drawable.userpic,"150x150x85");

        // Clearing first keeps repeated refreshes from appending; the add order here must match
        // the title order in nameList.
        contentList.clear();
        contentList.add(userInfo.realname);
        contentList.add(StringUtils.formatPhone(userInfo.tel));
        // Only the exact value "m" maps to 男; any other value, such as "f", and any value
        // isNotNull rejects both map to 女.
        if(StringUtils.isNotNull(userInfo.sex)){
            if(userInfo.sex.equals("m")){
                contentList.add("男");
            }else {
                contentList.add("女");
            }
        }else {
            contentList.add("女");
        }
        contentList.add(userInfo.store_title);
        list2Adapter.notifyDataSetChanged();
    }

    /**
     * Reads the activity's nameList and contentList directly, so showData only has to call
     * notifyDataSetChanged after changing them.
     */
    class List2Adapter extends BaseAdapter {
        LayoutInflater lin;

        public List2Adapter(Context context) {
            lin = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return nameList.size();
        }

        @Override
        public Object getItem(int position) {
            return nameList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A new row inflates its three views once and stores them in a Holder kept as the tag;
            // recycled rows reuse it and skip the lookups.
            if (convertView == null) {
                holder = new Holder();
                convertView = lin.inflate(R.layout.me_listitem_view, null);
                holder.titleView = convertView.findViewById(R.id.listitem_left_tv);
                holder.contentView = convertView.findViewById(R.id.listitem_right_tv);
                holder.goView = convertView.findViewById(R.id.listitem_right_img);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            if (position < nameList.size()) {
                String resName = nameList.get(position);
                String info = contentList.get(position);
                holder.titleView.setText(resName);

                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(info);

                // The arrow is hidden for rows 1 and 3 (phone and store), whose clicks do nothing;
                // INVISIBLE keeps the row's layout unchanged.
                if (position == 3 || position == 1)
                    holder.goView.setVisibility(View.INVISIBLE);
                else
                    holder.goView.setVisibility(View.VISIBLE);

            }
            // A fresh listener is set on every bind, because a recycled row can come back at
            // another position and the switch uses the captured position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == userInfo){
                        showToast("未请求到数据");
                        return;
                    }

                    Intent intent = new Intent();
                    // Only rows 0 and 2 react, each starting InfoChangeActivity with the current
                    // value and the matching ChangeInfoType; other positions do nothing.
                    switch (position) {
                        case 0:           //姓名
                            InfoChangeActivity.ChangeInfoType t = InfoChangeActivity.ChangeInfoType.realname;
                            intent.setClass(UserInfoActivity.this, InfoChangeActivity.class);
                            intent.putExtra("info_content", userInfo.realname);
                            intent.putExtra("info_type", t);
                            startActivity(intent);

                            break;


                        case 2:        //改性别
                            t = InfoChangeActivity.ChangeInfoType.sex;
                            intent.setClass(UserInfoActivity.this, InfoChangeActivity.class);
                            intent.putExtra("info_content", userInfo.sex);
                            intent.putExtra("info_type", t);
                            startActivity(intent);
                            break;

                    }

                }
            });

            return convertView;
        }

    }

    class Holder {
        TextView titleView;
        TextView contentView;
        ImageView goView;
    }

    /**
     * Builds both lists fresh, with one title and one empty value per array entry, so getView can
     * read contentList before any profile arrives.
     */
    private void getDataSource() {
        nameList = new ArrayList<>();
        contentList = new ArrayList<>();
        meinfoTitles = getResources().getStringArray(R.array.meinfo_title);
        for (int i = 0; i < meinfoTitles.length; i++) {
            String resName = meinfoTitles[i];
            nameList.add(resName);
            contentList.add("");
        }
    }

    /**
     * 覆写的父类方法
     *
     * @param url
     * @param index
     */
    @Override
    public void doUpdataPicSuccess(String url, int index) {
        super.doUpdataPicSuccess(url);
        // A non-empty upload URL is shown as a single nine-grid image, with the same URL used for
        // the thumbnail and the full view.
        if (StringUtils.isNull(url) == false) {

            //九宫格显示上传的图片,可以点击全屏浏览。
            List<ImageInfo> imageInfo = new ArrayList<>();
            ImageInfo item1 = new ImageInfo();
            item1.setThumbnailUrl(url);
            item1.setBigImageUrl(url);
            imageInfo.add(item1);
            add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }


    public void getUserInfo() {

        // Called from getDatas; the callback stores the result's data and redraws through
        // showData.
        userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
            @Override
            public void ucenterResp(UserInfoResult userInfoResult) {
                userInfo = userInfoResult.data;
                showData();
            }
        });
    }


}
