/*
 * Lists message categories, each DataBean giving an id, title, content and count. DataBean
 * implements Android's Parcelable, so single entries can go into an Intent or Bundle; the outer
 * result does not implement it and cannot be passed that way.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 消息模块: one entry a kind of notice, with its unread count.
 */
public class ModelListResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id "1".."7" picks the icon.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String title;
        private String content;
        private int read_count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getRead_count() {
            return read_count;
        }

        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, three strings then the int;
         * reordering one side without the other scrambles every later field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            content = in.readString();
            read_count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeInt(read_count);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR to rebuild a DataBean from a Parcel;
         * newArray supplies typed arrays.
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
