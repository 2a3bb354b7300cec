/*
 * Plain data holder for one county. Only the id and the name have getters, which CityPicker uses
 * for the third wheel, getCounyId and getCity_string; the other fields are only set.
 */
package cn.lorrenia.android.city;

/**
 * A county (district) for CityPicker.
 */
public class Counyinfo {

    /**
     * Returned as is by CityPicker.getCounyId, so a null id comes back as null, not "".
     */
    private String id;
    private String city_id;
    private String code;
    private String name;
    private String created;
    private String state;
    private String updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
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
}
