/*
 * Three NumberPickers share the row in equal thirds, and each wheel's value is an index into the
 * list shown on it. Changes cascade: a province change refills the cities and then the counties,
 * and a city change refills the counties. province(), city() and couny() derive the current
 * entries again from the wheel values on every call, and the getters build on them. New data takes
 * effect only once showPickerView has run after setProvinceList.
 */
package cn.lorrenia.android.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels side by side: province, city and county. Turning a wheel resets the wheels to its
 * right to the first entry under the new choice. The data comes from setProvinceList and is shown
 * by showPickerView.
 */
public class CityPicker extends LinearLayout {

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker counyPicker;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<ProviceInfo> provinceList = new ArrayList<>();

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order of the addPicker calls fixes the wheels from left to right.
        setOrientation(HORIZONTAL);
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        counyPicker = addPicker(context);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties();
            }
        });
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so the value cannot be typed in.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at its first and last entries instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 gives each of the three wheels a third of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** A null list counts as empty. */
    public void setProvinceList(ArrayList<ProviceInfo> provinceList) {
        this.provinceList = provinceList == null ? new ArrayList<ProviceInfo>() : provinceList;
    }

    /** Shows the list from its first province, city and county. */
    public void showPickerView() {
        // An empty province list still leaves each wheel with one blank entry, by way of fill.
        String[] names = new String[provinceList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinceList.get(i).getName();
        }
        fill(provincePicker, names);
        showCities();
    }

    private void showCities() {
        List<Cityinfo> cities = cities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        fill(cityPicker, names);
        showCounties();
    }

    private void showCounties() {
        List<Counyinfo> counties = counties();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getName();
        }
        fill(counyPicker, names);
    }

    private static void fill(NumberPicker picker, String[] names) {
        // The old names are cleared before the range changes, so the old array is never checked
        // against the new range midway, e.g. when going from 12 names to 5.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For 3 names the range is 0..2. With no names it is 0..0, and one blank string fills that
        // single slot.
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length > 0 ? names : new String[]{""});
        // Every refill starts at the first entry, which is how the wheels to the right reset.
        picker.setValue(0);
    }

    private ProviceInfo province() {
        int i = provincePicker.getValue();
        // The size check covers the blank slot of an empty list: the value is 0 but there is no
        // entry, so this returns null.
        return i < provinceList.size() ? provinceList.get(i) : null;
    }

    private List<Cityinfo> cities() {
        ProviceInfo province = province();
        // An empty list instead of null lets the callers loop and size-check without null checks.
        return province == null || province.getCityArray() == null
                ? new ArrayList<Cityinfo>() : province.getCityArray();
    }

    private Cityinfo city() {
        List<Cityinfo> cities = cities();
        int i = cityPicker.getValue();
        // Reads the province wheel again through cities(), so the city always belongs to the
        // province now shown.
        return i < cities.size() ? cities.get(i) : null;
    }

    private List<Counyinfo> counties() {
        Cityinfo city = city();
        return city == null || city.getDistrictArray() == null
                ? new ArrayList<Counyinfo>() : city.getDistrictArray();
    }

    private Counyinfo couny() {
        List<Counyinfo> counties = counties();
        int i = counyPicker.getValue();
        return i < counties.size() ? counties.get(i) : null;
    }

    /** The ids of the current choice; "" where a level has no entry. */
    public String getProvinceId() {
        ProviceInfo province = province();
        return province == null ? "" : province.getId();
    }

    public String getCityId() {
        Cityinfo city = city();
        return city == null ? "" : city.getId();
    }

    public String getCounyId() {
        Counyinfo couny = couny();
        return couny == null ? "" : couny.getId();
    }

    /** The names of the current choice joined by spaces: "province city county". */
    public String getCity_string() {
        // A missing level leaves its part empty: a province with no cities gives its name followed
        // by two spaces.
        ProviceInfo province = province();
        Cityinfo city = city();
        Counyinfo couny = couny();
        return (province == null ? "" : province.getName()) + " "
                + (city == null ? "" : city.getName()) + " "
                + (couny == null ? "" : couny.getName());
    }
}
