// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi.model;

/** A point on the map. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
