/*
 * Holds a doctor's diagnosis form as a list of items plus a JSON text of the picks, and passes it
 * between Android components as a Parcelable. The outer object parcels its list first and jsonMap
 * second. Each ListBean parcels id, title, values and selectValue in that order, and the reading
 * constructors must keep the same order. Unlike the reply classes, it has setters and does not
 * extend BaseResponse.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 医生诊断: the items are built by DocUtil; jsonMap holds the picks as a JSON text of item id ->
 * choice.
 */
public class DocResult implements Parcelable {

    private List<ListBean> list;
    private String jsonMap;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getJsonMap() {
        return jsonMap;
    }

    public void setJsonMap(String jsonMap) {
        this.jsonMap = jsonMap;
    }

    public DocResult() {
    }

    protected DocResult(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and rebuilds each element with
        // ListBean.CREATOR. A list written as null is read back as null.
        list = in.createTypedArrayList(ListBean.CREATOR);
        jsonMap = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeString(jsonMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by name when it rebuilds a DocResult from a parcel.
     */
    public static final Creator<DocResult> CREATOR = new Creator<DocResult>() {
        @Override
        public DocResult createFromParcel(Parcel in) {
            return new DocResult(in);
        }

        @Override
        public DocResult[] newArray(int size) {
            return new DocResult[size];
        }
    };

    /**
     * values are the choices of the item, selectValue the one picked.
     */
    public static class ListBean implements Parcelable {

        /**
         * Public fields with no getters, so callers read and set them directly, for example
         * selectValue when an item is picked.
         */
        public int id;
        public String title;
        public String[] values;
        /**
         * selectValue is kept apart from the outer jsonMap; nothing in this class keeps the two in
         * step.
         */
        public String selectValue;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            // createStringArray pairs with writeStringArray. A values array of three choices comes
            // back as the same three strings in order, and a null array comes back as null.
            values = in.createStringArray();
            selectValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeStringArray(values);
            dest.writeString(selectValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
