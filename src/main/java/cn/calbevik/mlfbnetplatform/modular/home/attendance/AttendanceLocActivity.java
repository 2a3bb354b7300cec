/*
 * Runs the clock-in screen: one inflated header view inside a pull-to-refresh list shows the
 * current address, whether the device is inside the shop's clock-in area, the shop Wi-Fi state and
 * the recorded start and end punches, and lets the user punch in or out, either in the shop or
 * outside. A refresh starts the location client and requests the index data. Each location fix
 * writes its coordinates into the shared request and asks for the distance status, and a punch
 * reuses those coordinates. Replies arrive in handleMsg under the code passed with each request,
 * and a successful punch shows a dialog and then reloads the index.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.SharedPrefUtil;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceLocResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.DeviceIdUtil;
import cn.calbevik.mlfbnetplatform.util.MacAddressUtils;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.XListView;

import com.baidu.location.BDLocation;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 签到 -- 外勤 定位
 */
public class AttendanceLocActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Codes handed to each data request and switched on in handleMsg to tell the replies apart.
     */
    private final int ATTENDANCE_INDEX = 1;
    private final int ATTENDANCE_CONFIRM = 3;
    private final int ATTENDANCE_GETDISTANCE = 4;
    /**
     * Separate from the inherited handler and used only for the two-second location timeout armed
     * in onRefresh.
     */
    private Handler mhandler = new Handler();
    @BindView(R.id.lv_news_list)
    protected XListView lv_news_list;
    @BindView(R.id.tool_bar)
    protected Toolbar tool_bar;
    @BindView(R.id.att_lin)
    protected LinearLayout att_lin;
    @BindView(R.id.me_att_lin)
    protected LinearLayout me_att_lin;
    @BindView(R.id.sid_att_lin)
    protected LinearLayout sid_att_lin;
    private MergeAdapter adapter;
    private TextView addr_tv, setting_tv, wifi_tv;
    private TextView distance_tv, reset_loc_tv, map_loc_tv, wifi_state_tv;
    private TextView start_sid_time_tv, start_out_time_tv;
    private TextView end_sid_time_tv, end_out_time_tv;
    private LinearLayout start_sid_time_btn, start_out_time_btn;
    private LinearLayout end_sid_time_btn, end_out_time_btn;
    private RelativeLayout start_loc_info_rel, end_loc_info_rel;
    private TextView start_time_tv, start_state_tv, start_addr_tv, start_attence_type_tv;
    private TextView end_time_tv, end_state_tv, end_addr_tv, end_attence_type_tv;
    private TextView start_time, end_time;
    private LinearLayout start_again_lin, end_again_lin;
    private ImageView start_again_iv, end_again_iv;
    private LinearLayout start_btn_lin, end_btn_lin;
    /**
     * Shared punch request: onReceiveLocation writes or clears its coordinates and sendAttData
     * fills the rest, so a punch always uses the latest fix. A failed fix nulls the coordinates,
     * which blocks punching until a new fix arrives.
     */
    private AttendanceReq req = new AttendanceReq();

    @Override
    public void initView() {

        requestPersion();
        initLocationInfo();
        InitLocation();
        initToolBar(tool_bar, true, "签到");

        // The adapter holds only the one header view, so the list serves as a pull-to-refresh
        // container rather than a real list.
        adapter = new MergeAdapter();
        //固定工具栏
        View topBarView = LayoutInflater.from(mContext).inflate(R.layout.fragment_attendance_loc, null);

        start_time = topBarView.findViewById(R.id.start_time);
        end_time = topBarView.findViewById(R.id.end_time);
        distance_tv = topBarView.findViewById(R.id.distance_tv);
        addr_tv = topBarView.findViewById(R.id.addr_tv);
        setting_tv = topBarView.findViewById(R.id.setting_tv);
        reset_loc_tv = topBarView.findViewById(R.id.reset_loc_tv);
        map_loc_tv = topBarView.findViewById(R.id.map_loc_tv);
        wifi_tv = topBarView.findViewById(R.id.wifi_tv);
        wifi_state_tv = topBarView.findViewById(R.id.wifi_state_tv);
        start_sid_time_tv = topBarView.findViewById(R.id.start_sid_time_tv);
        start_out_time_tv = topBarView.findViewById(R.id.start_out_time_tv);
        end_sid_time_tv = topBarView.findViewById(R.id.end_sid_time_tv);
        end_out_time_tv = topBarView.findViewById(R.id.end_out_time_tv);
        start_sid_time_btn = topBarView.findViewById(R.id.start_sid_time_btn);
        start_out_time_btn = topBarView.findViewById(R.id.start_out_time_btn);
        end_sid_time_btn = topBarView.findViewById(R.id.end_sid_time_btn);
        end_out_time_btn = topBarView.findViewById(R.id.end_out_time_btn);

        start_loc_info_rel = topBarView.findViewById(R.id.start_loc_info_rel);
        end_loc_info_rel = topBarView.findViewById(R.id.end_loc_info_rel);
        start_again_lin = topBarView.findViewById(R.id.start_again_lin);
        end_again_lin = topBarView.findViewById(R.id.end_again_lin);
        start_again_iv = topBarView.findViewById(R.id.start_again_iv);
        end_again_iv = topBarView.findViewById(R.id.end_again_iv);
        start_btn_lin = topBarView.findViewById(R.id.start_btn_lin);
        end_btn_lin = topBarView.findViewById(R.id.end_btn_lin);
        start_time_tv = topBarView.findViewById(R.id.start_time_tv);
        start_state_tv = topBarView.findViewById(R.id.start_state_tv);
        start_addr_tv = topBarView.findViewById(R.id.start_addr_tv);
        start_attence_type_tv = topBarView.findViewById(R.id.start_attence_type_tv);
        end_time_tv = topBarView.findViewById(R.id.end_time_tv);
        end_state_tv = topBarView.findViewById(R.id.end_state_tv);
        end_addr_tv = topBarView.findViewById(R.id.end_addr_tv);
        end_attence_type_tv = topBarView.findViewById(R.id.end_attence_type_tv);

        adapter.addView(topBarView);

        lv_news_list.setAdapter(adapter);
        // Load-more is switched off, which is why onLoadMore is left empty.
        lv_news_list.setPullLoadEnable(false);
        lv_news_list.setFooterDividersEnabled(false);
        lv_news_list.setXListViewListener(this);

        // Every listener registered here is handled by this activity's onClick switch below.
        start_sid_time_btn.setOnClickListener(this);
        start_out_time_btn.setOnClickListener(this);
        end_sid_time_btn.setOnClickListener(this);
        end_out_time_btn.setOnClickListener(this);
        start_again_lin.setOnClickListener(this);
        end_again_lin.setOnClickListener(this);
        me_att_lin.setOnClickListener(this);
        sid_att_lin.setOnClickListener(this);
        reset_loc_tv.setOnClickListener(this);
        map_loc_tv.setOnClickListener(this);

        // The links row is shown only to boss users, and setIsShowTime can hide it again when the
        // index reports mode 1.
        if (AppUtil.isBoss()) {
            att_lin.setVisibility(View.VISIBLE);
        }
        // Prompts the user only when the GPS provider is off.
        setLocation();

        // Must be set before any punch, because getDeviceID reads it when a punch button is
        // tapped.
        prefUtil = SharedPrefUtil.getInstance(mContext);

    }

    private SharedPrefUtil prefUtil;

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void getData() {
        updata();
    }

    /**
     * Last index payload, kept after each ATTENDANCE_INDEX reply.
     */
    private AttendanceLocResult.DataBean dataBean;

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {

            case ATTENDANCE_INDEX:
                // A reply with no data returns early and leaves the previous screen contents
                // untouched.
                AttendanceLocResult result_1 = (AttendanceLocResult) msg.obj;
                dataBean = result_1.getData();
                if (dataBean == null) return;

                if (StringUtils.isNotNull(dataBean.getWifi_name())) {
                    wifi_tv.setText(dataBean.getWifi_name());
                } else {
                    wifi_tv.setText("店铺未设置");
                }

                // wifi_mac is a comma-separated list, and the device counts as connected when any
                // entry equals the MAC captured in updata exactly, with no trimming. Example:
                // "aa,bb" with macAddr "bb" sets 未连接 on the first entry, then 已连接 on the second
                // and stops.
                if (StringUtils.isNotNull(dataBean.getWifi_mac()) && StringUtils.isNotNull(macAddr)) {
                    String[] s = dataBean.getWifi_mac().split(",");
                    for (String tmp : s) {
                        if (tmp.equals(macAddr)) {
                            wifi_state_tv.setText("已连接");
                            break;
                        } else {
                            wifi_state_tv.setText("未连接");
                        }
                    }
                } else {
                    wifi_state_tv.setText("未连接");
                }

                // is_rest 0 marks a work day and shows the shift start and end; any other value
                // shows the rest label. If either shift time is missing, the labels keep their
                // earlier text.
                if (dataBean.getIs_rest() == 0) {
                    if (StringUtils.isNotNull(dataBean.getStart_time()) && StringUtils.isNotNull(dataBean.getEnd_time())) {
                        start_time.setText(TimeUtils.timeStamp3Date(dataBean.getStart_time(), TimeUtils.DEFAULT_SDF5));
                        end_time.setText(TimeUtils.timeStamp3Date(dataBean.getEnd_time(), TimeUtils.DEFAULT_SDF5));
                    }
                } else {
                    start_time.setText("(休息)");
                    end_time.setText("(休息)");
                }

                // The same time value from the reply labels all four punch buttons, formatted with
                // SDF8.
                if (StringUtils.isNotNull(dataBean.getTime())) {
                    start_sid_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getTime(), TimeUtils.DEFAULT_SDF8));
                    start_out_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getTime(), TimeUtils.DEFAULT_SDF8));
                    end_sid_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getTime(), TimeUtils.DEFAULT_SDF8));
                    end_out_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getTime(), TimeUtils.DEFAULT_SDF8));
                }

                // is_rest 0:不休息  1：休息
                if (dataBean.getMode() == 1) {
                    // Mode 1 sets showTime to false, which makes attSuccess hide the type and time
                    // in the success dialog.
                    showTime = false;
                } else {
                    showTime = true;
                }

                // Once a start punch exists, its record block is shown and the button row
                // collapses. Mode 1 shows only 正常 or 异常, depending on whether state is 1, and
                // hides the time; other modes show the time and map the state through
                // AppUtil.getState.
                if (dataBean.getWork() != null) {
                    startModeUiChange();
                    start_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getWork().getTime(), TimeUtils.DEFAULT_SDF5));
                    start_addr_tv.setText(dataBean.getWork().getAddr());

                    if (dataBean.getMode() == 1) {
                        if (dataBean.getWork().getState() == 1) {
                            start_state_tv.setText("正常");
                        } else {
                            start_state_tv.setText("异常");
                        }
                        start_time_tv.setVisibility(View.INVISIBLE);
                    } else {
                        start_time_tv.setVisibility(View.VISIBLE);
                        start_state_tv.setText(AppUtil.getState(dataBean.getWork().getState()));
                    }

                    // attence_type 1 is an in-shop punch and any other value is treated as
                    // outside; mode 1 labels drop the 时间 suffix.
                    if (dataBean.getWork().getAttence_type() == 1) {
                        if (dataBean.getMode() == 1) {

                            start_attence_type_tv.setText("店内打卡");
                        } else {
                            start_attence_type_tv.setText("店内打卡时间");

                        }
                    } else {
                        if (dataBean.getMode() == 1) {
                            start_attence_type_tv.setText("外出打卡");

                        } else {
                            start_attence_type_tv.setText("外出打卡时间");

                        }
                    }
                }
                // Mirrors the start-punch block for the end punch, and also sets showTime by the
                // same mode test.
                if (dataBean.getWork_off() != null) {
                    endModeUiChange();
                    end_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getWork_off().getTime(), TimeUtils.DEFAULT_SDF5));
                    end_addr_tv.setText(dataBean.getWork_off().getAddr());
                    if (dataBean.getMode() == 1) {
                        showTime = false;

                        if (dataBean.getWork_off().getState() == 1) {
                            end_state_tv.setText("正常");
                        } else {
                            end_state_tv.setText("异常");
                        }
                        end_time_tv.setVisibility(View.INVISIBLE);
                    } else {
                        showTime = true;
                        end_time_tv.setVisibility(View.VISIBLE);
                        end_state_tv.setText(AppUtil.getState(dataBean.getWork_off().getState()));
                    }

                    end_attence_type_tv.setText(AppUtil.getState(dataBean.getWork_off().getState()));

                    if (dataBean.getWork_off().getAttence_type() == 1) {
                        if (dataBean.getMode() == 1) {
                            end_attence_type_tv.setText("店内打卡");

                        } else {
                            end_attence_type_tv.setText("店内打卡时间");

                        }
                    } else {
                        if (dataBean.getMode() == 1) {
                            end_attence_type_tv.setText("外出打卡");

                        } else {
                            end_attence_type_tv.setText("外出打卡时间");

                        }
                    }
                }
                // Applies the mode-1 hiding after both punch blocks are filled.
                setIsShowTime(dataBean.getMode());
                break;
            case ATTENDANCE_CONFIRM:
                // The reply data, as a string, is the punch timestamp shown in the success dialog.
                // Any exception while building the dialog becomes a toast, and the index is
                // reloaded in either case so the new record appears.
                CommonResult result_confirm = (CommonResult) msg.obj;
                try {
                    attSuccess(result_confirm.getData() + "");
                } catch (Exception e) {
                    showToast("数据解析异常");
                }
                updata();// 刷新状态
                break;
            case ATTENDANCE_GETDISTANCE:
                // The data is compared as text: a numeric 1 parsed as a double prints as "1.0",
                // and plain "1" is accepted too. Any other value, including null, which
                // String.valueOf renders as "null", counts as outside the area.
                CommonResult result_distance = (CommonResult) msg.obj;
                String isTrue;
                try {
                    isTrue = String.valueOf(result_distance.getData());
                    if (StringUtils.isNotNull(isTrue) && (isTrue.equals("1.0") || isTrue.equals("1"))) {
                        distance_tv.setText("(在店内打卡区域)");
                    } else {
                        distance_tv.setText("(不在店内打卡区域)");
                    }
                } catch (Exception e) {
                    showToast("数据解析异常");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 发起授权申请
     */
    public void sendR() {
        // Request code 0 is matched in onRequestPermissionsResult. The flag records that the
        // system prompt was shown, so requestPersion only toasts on later visits instead of
        // explaining again.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        sharedPrefUtil.setPersonLoc(true);
    }

    /**
     * 监测定位权限
     */
    private void requestPersion() {


        //系统定位权限获取
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Runs only while the permission is missing. On the first visit it shows a
            // non-cancelable explanation whose positive button starts the system request and whose
            // negative button does nothing; after that it only shows a toast.
            if (!sharedPrefUtil.getPersonLoc()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("打卡功能需要获取当前位置，【示例应用】请求获取当前设备地理位置权限!");

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                //监听事件
                builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendR();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } else {
                showToast("获取定位权限失败,无法定位!");
            }

        }
    }

    /**
     * 获取定位权限提示
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is granted, onRefresh starts the location client, so a fix follows without
        // a manual pull.
        if (requestCode == 0) {
            //用户给定位权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //通过刷新
                onRefresh();
            } else {
                showToast("获取定位权限失败,无法定位!");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first argument of sendAttData is the work type (1 in-shop, 2 outside) and the second
        // is the punch type (1 start, 2 end). For example, the end-outside button sends "2","2".
        switch (v.getId()) {
            case R.id.reset_loc_tv:
                lv_news_list.autoRefresh();
                break;
            case R.id.start_sid_time_btn:
                sendAttData("1", "1");
                break;
            case R.id.start_out_time_btn:
                sendAttData("2", "1");
                break;
            case R.id.end_sid_time_btn:
                sendAttData("1", "2");
                break;
            case R.id.end_out_time_btn:
                sendAttData("2", "2");
                break;
            case R.id.map_loc_tv:
                gotoActivity(AttendanceMapActivity.class);
                break;
            // Toggles the row of buttons for punching again: the arrow turns to 180 degrees when
            // the row opens and back to 0 when it closes.
            case R.id.start_again_lin:
                if (start_btn_lin.getVisibility() == View.VISIBLE) {
                    startRotation(start_again_iv, 0F);
                    start_btn_lin.setVisibility(View.GONE);
                } else {
                    startRotation(start_again_iv, 180F);
                    start_btn_lin.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.end_again_lin:
                if (end_btn_lin.getVisibility() == View.VISIBLE) {
                    startRotation(end_again_iv, 0F);
                    end_btn_lin.setVisibility(View.GONE);
                } else {
                    startRotation(end_again_iv, 180F);
                    end_btn_lin.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.me_att_lin:
                gotoActivity(AttendanceMyActivity.class);
                break;
            case R.id.sid_att_lin:
                gotoActivity(AttendanceSidActivity.class);
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for non-boss users. The Menu reference is kept so
        // setIsShowTime can remove the item later; removeItem does nothing when the item is
        // absent.
        if (!AppUtil.isBoss()) {

            getMenuInflater().inflate(R.menu.menu_attdance, menu);
        }

        Viewmenu = menu;
        return true;
    }

    private Menu Viewmenu;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.item_att_loc) {
            gotoActivity(AttendanceMyActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // The subscription is registered under this activity, so unregisterRxBus drops it together
        // with the others; stream errors are only logged.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    private String macAddr;

    public void updata() {

        // The connected Wi-Fi MAC is captured before each index request, so handleMsg compares
        // against it and sendAttData sends the same value.
        macAddr = MacAddressUtils.getConnectedWifiMacAddress(application);

        mDataBusiness.setIfShow(false);
        mDataBusiness.attendanceGetIndex(handler, ATTENDANCE_INDEX);
    }

    public void attendanceGetDistance(String longitude, String latitude) {
        // Builds a fresh request holding only coordinates, leaving the shared punch request
        // untouched.
        AttendanceReq req = new AttendanceReq();
        req.latitude = latitude;
        req.longitude = longitude;

        mDataBusiness.setIfShow(true);
        mDataBusiness.attendanceGetDistance(handler, ATTENDANCE_GETDISTANCE, req);
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {

        // Does nothing while the client is already running, so repeated pulls during a pending fix
        // do not stack. Otherwise it starts location, reloads the index and arms a timeout.
        // Earlier callbacks are cleared so only the newest timer stays, and if no fix has stopped
        // the client within 2000 ms, the timer stops it and ends the refresh animation.
        if (!mLocationClient.isStarted()) {

            mLocationClient.start();
            updata();
            mhandler.removeCallbacksAndMessages(null);
            mhandler.postDelayed(new Runnable() {
                public void run() {
                    if (mLocationClient.isStarted()) {

                        if (mLocationClient != null) {
                            mLocationClient.stop();
                        }
                        if (lv_news_list != null) {
                            lv_news_list.stopRefresh();
                        }
                    }
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the client does not keep running after the screen is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A fix counts only when it carries an address string. Otherwise the hint and the
        // location-settings shortcut are shown, and req's coordinates are cleared.
        if (location != null && location.getAddrStr() != null) {

            // The address joins city, district, street and number with no separators, for example
            // "A市"+"B区"+"C路"+"5号" gives "A市B区C路5号", and appends the location description when
            // present. sendAttData later sends this text as the address.
            String addr = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
            if (StringUtils.isNotNull(location.getLocationDescribe())) {
                addr += location.getLocationDescribe();
            }

            addr_tv.setText(addr);
            setting_tv.setVisibility(View.GONE);
            // Coordinates are stored as decimal strings by concatenation.
            req.latitude = location.getLatitude() + "";
            req.longitude = location.getLongitude() + "";

            attendanceGetDistance(req.longitude, req.latitude);


        } else {
            // This hint is not empty, so sendAttData's address check would pass; the cleared
            // coordinates below are what block punching.
            addr_tv.setText("获取不到位置信息,请检查位置设置或网络");
            req.latitude = null;
            req.longitude = null;
            setting_tv.setVisibility(View.VISIBLE);
            setting_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent viewLocation = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(viewLocation);
                }
            });
        }
        // Each callback stops the client, so one refresh yields at most one fix; the next refresh
        // starts it again.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (lv_news_list != null) {
            lv_news_list.stopRefresh();
        }
    }

    /**
     * Animates from the current angle to the absolute target angle, so asking for 0 when already
     * at 0 shows no movement.
     */
    public void startRotation(View view, float ro) {
        // rotation属性是旋转到的角度
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", ro);
        animation.setDuration(500);
        animation.start();
    }

    private Dialog attDialog;

    private void attSuccess(String time) {
        // The dialog is built once and reused. Its labels are rewritten on each call from mType
        // and mWorkType, which the last sendAttData saved, and the confirm listener is attached
        // again each time.
        if (attDialog == null) {
            attDialog = new Dialog(this, R.style.LoadDialog);
            attDialog.setContentView(R.layout.att_dialog_layout);
        }
        TextView input_ifdo_confirm = attDialog.findViewById(R.id.input_ifdo_confirm);

        TextView type_tv = attDialog.findViewById(R.id.type_tv);
        TextView time_tv = attDialog.findViewById(R.id.time_tv);
        TextView work_type_tv = attDialog.findViewById(R.id.work_type_tv);

        if (StringUtils.isNotNull(mType) && mType.equals("1")) {

            type_tv.setText("上班");
        } else {
            type_tv.setText("下班");
        }

        if (StringUtils.isNotNull(mWorkType) && mWorkType.equals("1")) {
            work_type_tv.setText("店内打卡成功");
        } else {
            work_type_tv.setText("外出打卡成功");
        }

        time_tv.setText(TimeUtils.timeStamp3Date(time, TimeUtils.DEFAULT_SDF5));

        if (!showTime) {
            type_tv.setVisibility(View.INVISIBLE);
            time_tv.setVisibility(View.INVISIBLE);
        }

        attDialog.show();
        input_ifdo_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                attDialog.dismiss();

            }

        });
    }

    public String getDeviceID() {
        // The device ID is computed once, stored in preferences, and read from there afterwards.
        if (StringUtils.isNotNull(prefUtil.getDeviceIDInfo())) {
            return prefUtil.getDeviceIDInfo();
        } else {
            String ID = DeviceIdUtil.getDeviceId(application);
            prefUtil.setDeviceIDInfo(ID);
            return ID;
        }

    }

    private String mWorkType;

    private String mType;

    /**
     * Refuses to send when the coordinates or the trimmed address are empty. The work and punch
     * types are saved for the success dialog; for example ("2","2") leads to 下班 and 外出打卡成功.
     */
    public void sendAttData(String workType, String type) {
        String IMEI = getDeviceID();
        String address = addr_tv.getText().toString().trim();
        if (StringUtils.isNull(req.latitude) || StringUtils.isNull(req.longitude) || StringUtils.isNull(address)) {
            showToast("未获取到数据");
            return;
        }
        mWorkType = workType;
        mType = type;
        req.attence_type = workType;// 类型 ： 1 店内打卡 2 外出打卡
        req.address = address;// 地址 文字
        req.type = type;  // 类型： 1:上班 2:下班
        req.IMEI = IMEI;

        // req is reused across taps, so mac is cleared when no MAC is present.
        if (StringUtils.isNotNull(macAddr)) {

            req.mac = macAddr;
        } else {
            req.mac = null;
        }

        mDataBusiness.attendanceConfirm(handler, ATTENDANCE_CONFIRM, req);
    }


    /**
     * After a start record exists, its info block is shown and the button row collapses with the
     * arrow reset; start_again_lin can reopen it to punch again.
     */
    private void startModeUiChange() {
        start_loc_info_rel.setVisibility(View.VISIBLE);
        start_btn_lin.setVisibility(View.GONE);

        startRotation(start_again_iv, 0F);
    }

    private void endModeUiChange() {
        end_loc_info_rel.setVisibility(View.VISIBLE);
        end_btn_lin.setVisibility(View.GONE);
        startRotation(end_again_iv, 0F);
    }

    /**
     * The first button only dismisses the dialog; the second opens the system location settings
     * and then dismisses it.
     */
    private void loginOutDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("位置服务未打开,去设置位置服务?").show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        Intent viewLocation = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(viewLocation);
                        dialog.dismiss();
                    }
                });
    }

    public void setLocation() {
        LocationManager mManager;
        mManager = (LocationManager) getSystemService(
                Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location alone does not prevent the prompt.
        if (!mManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            loginOutDialogStyleOne();
        }
    }

    /**
     * Defaults to true, so the dialog shows type and time until an index reply with mode 1
     * arrives.
     */
    private Boolean showTime = true;

    /**
     * Only mode 1 changes anything: it hides the shift times and the links row and removes the
     * menu item. Other modes leave earlier hiding in place, because nothing here makes those views
     * visible again.
     */
    public void setIsShowTime(int modeType) {
        if (modeType == 1) {
            start_time.setVisibility(View.GONE);
            end_time.setVisibility(View.GONE);
            att_lin.setVisibility(View.GONE);
            Viewmenu.removeItem(R.id.item_att_loc);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xlistview;
    }
}
