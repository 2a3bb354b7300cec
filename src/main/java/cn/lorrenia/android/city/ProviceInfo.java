/*
 * Plain data holder for one province. CityPicker uses its name for the first wheel, its id for
 * getProvinceId and its city list to fill the second wheel; the other fields are only set.
 */
package cn.lorrenia.android.city;

import java.util.ArrayList;

/**
 * A province for CityPicker, with its cities.
 */
public class ProviceInfo {

    private String id;
    private String code;
    private String name;
    private String created;
    private String state;
    private String updated;
    /**
     * Starts empty, so a province without cities shows a blank city wheel. The setter keeps the
     * given list itself, and CityPicker treats null as empty.
     */
    private ArrayList<Cityinfo> cityArray = new ArrayList<>();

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

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public ArrayList<Cityinfo> getCityArray() {
        return cityArray;
    }

    public void setCityArray(ArrayList<Cityinfo> cityArray) {
        this.cityArray = cityArray;
    }
}
