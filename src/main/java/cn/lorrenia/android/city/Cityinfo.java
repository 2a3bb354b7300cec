/*
 * Plain data holder for one city. CityPicker reads only its id, its name and the district list,
 * which fills the county wheel; the other fields have setters only.
 */
package cn.lorrenia.android.city;

import java.util.ArrayList;

/**
 * A city for CityPicker, with its counties (districts).
 */
public class Cityinfo {

    private String id;
    private String code;
    private String name;
    private String created;
    private String state;
    private String province_id;
    private String updated;
    /**
     * Starts as an empty list, so a city built without districts shows a blank county wheel.
     * setDistrictArray stores the given list itself, and CityPicker treats a null one as empty.
     */
    private ArrayList<Counyinfo> districtArray = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public ArrayList<Counyinfo> getDistrictArray() {
        return districtArray;
    }

    public void setDistrictArray(ArrayList<Counyinfo> districtArray) {
        this.districtArray = districtArray;
    }
}
