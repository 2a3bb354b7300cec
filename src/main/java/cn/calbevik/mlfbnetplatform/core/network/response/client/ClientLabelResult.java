/*
 * Holds the store's label list from the server, and lets each label pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same four
 * fields in the same order: id, label, is_own, is_newAdd. If the order drifts, a label that is
 * parcelled and read back gets its values swapped.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 标签: every label of the store, is_own marks the customer's.
 */
public class ClientLabelResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * is_newAdd is set by the screens for labels picked but not saved yet.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String label;
        /**
         * Each boolean goes into the parcel as one byte, 1 for true and 0 for false. On reading,
         * any nonzero byte counts as true.
         */
        private boolean is_own;
        private boolean is_newAdd;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isIs_own() {
            return is_own;
        }

        public boolean is_newAdd() {
            return is_newAdd;
        }

        public void setIs_newAdd(boolean is_newAdd) {
            this.is_newAdd = is_newAdd;
        }

        /**
         * Used when code builds a label itself, for example with setLabel. The fields start as
         * null and false.
         */
        public DataBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes: two strings, then two bytes.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            label = in.readString();
            is_own = in.readByte() != 0;
            is_newAdd = in.readByte() != 0;
        }

        /**
         * Example: id "7", label "VIP", is_own true and is_newAdd false are written as "7", "VIP",
         * 1, 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(label);
            dest.writeByte(is_own ? (byte) 1 : (byte) 0);
            dest.writeByte(is_newAdd ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            // Nothing special such as a file descriptor is written, so no content flags are
            // reported.
            return 0;
        }

        /**
         * Android looks up this static CREATOR by name to rebuild a DataBean; newArray makes typed
         * arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
