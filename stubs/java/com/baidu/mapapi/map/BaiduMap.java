// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi.map;

/** The map of a {@link MapView}: it keeps the user's position; nothing is drawn or moved. */
public class BaiduMap {

    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }
}
