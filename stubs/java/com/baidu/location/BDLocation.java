// Stand-in for the Baidu location SDK (com.baidu.location, not available here): only the members this app calls.
package com.baidu.location;

/**
 * One location fix: coordinates and the address parts. A fix without an address (getAddrStr()
 * null) is what a device that cannot locate itself reports.
 */
public class BDLocation {

    private double mLatitude;
    private double mLongitude;
    private String mAddrStr;
    private String mCity;
    private String mDistrict;
    private String mStreet;
    private String mStreetNumber;
    private String mLocationDescribe;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public void setAddrStr(String addrStr) {
        mAddrStr = addrStr;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        mStreetNumber = streetNumber;
    }

    public String getLocationDescribe() {
        return mLocationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        mLocationDescribe = locationDescribe;
    }
}
