/*
 * Shows the device's current position on a Baidu map. The map comes from the layout's MapView in
 * initView, and location updates start in getData. Each update in onReceiveLocation moves the
 * location mark. The activity's resume, pause and destroy are forwarded to the map view.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 签到 -- 地图查看当前位置
 */
public class AttendanceMapActivity extends BaseActivity {

    MapView mMapView;
    Toolbar title_toolbar;

    /**
     * Taken from mMapView in initView, so it is null before that; onDestroy expects it to be set.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map SDK must be set up before the layout with the MapView is inflated.
        initLocationInfo();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_map;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "我的位置");
        mBaiduMap = mMapView.getMap();
        // The location layer must be on for setMyLocationData to show the mark.
        mBaiduMap.setMyLocationEnabled(true);
        InitLocation();
    }

    @Override
    public void getData() {
        // With no client, no updates arrive and the map keeps its starting view.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    @Override
    public void handleMsg(Message msg) {
    }

    /**
     * Each fix moves the location mark and centres the map on it.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null) {
            return;
        }
        // Only latitude and longitude are set; 18f is the zoom level passed to newLatLngZoom.
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped first so no update reaches the map while it is torn down. The map
        // view is destroyed before super.onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }
}
