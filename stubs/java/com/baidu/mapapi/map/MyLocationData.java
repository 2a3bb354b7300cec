// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi.map;

/** The user's position as marked on the map. */
public class MyLocationData {

    public final double latitude;
    public final double longitude;

    private MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {

        private double mLatitude;
        private double mLongitude;

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(mLatitude, mLongitude);
        }
    }
}
