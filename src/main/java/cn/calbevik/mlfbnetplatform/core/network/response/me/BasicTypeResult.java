/*
 * Holds a list of type entries with string id, title, priority, remark and state, plus two
 * client-side fields, count and select. The entry is Parcelable: writeToParcel and the protected
 * Parcel constructor handle all seven fields in the same order, so count and select survive a
 * parcel round trip. Setters exist for id, title, state, count and select; priority and remark are
 * read-only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客类型 and 消费类型 (state "2" enabled)
 */
public class BasicTypeResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * count and select are kept by the client screens for the type tabs.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String title;
        /**
         * priority is a String, so sorting entries by it as text puts "10" before "9"; parse it
         * for numeric order.
         */
        private String priority;
        private String remark;
        private String state;
        private int count;
        /**
         * Until set, count defaults to 0 and select to false, as Java does for int and boolean
         * fields.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPriority() {
            return priority;
        }

        public String getRemark() {
            return remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ListBean() {
        }

        /**
         * The order must mirror writeToParcel: five strings, then count as an int, then select as
         * one byte.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            priority = in.readString();
            remark = in.readString();
            state = in.readString();
            count = in.readInt();
            // The boolean comes back from a byte, so 1 reads as true and 0 as false; any nonzero
            // byte also reads as true.
            select = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(priority);
            dest.writeString(remark);
            dest.writeString(state);
            dest.writeInt(count);
            // select is sent as byte 1 or 0 because this write path uses writeByte for it, and the
            // constructor reads it the same way.
            dest.writeByte(select ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors or other special objects are written.
            return 0;
        }

        /**
         * The platform looks up this static CREATOR field to rebuild entries; renaming or removing
         * it breaks reading from a parcel.
         */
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
