/*
 * Parses one tab of the staff-world list. data holds a list of ListBean rows, and each row is
 * Parcelable so it can be passed to another screen. Gson's SerializedName maps the JSON key
 * abstract onto abstractX, because abstract is a Java keyword and cannot be a field name. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 员工天地 list of one tab
 */
public class StaffWorldItemsResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * is_video "1" a video; is_shareable "1" may be shared; create_time is a unix time.
         * abstract is the summary.
         */
        public static class ListBean implements Parcelable {

            /**
             * news_id is the row's id, kept as text.
             */
            private String news_id;
            private String title;
            private String image;
            /**
             * Without this annotation Gson would look for a key named abstractX and leave the
             * summary null.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String create_time;
            private String is_video;
            private String is_shareable;

            public String getNews_id() {
                return news_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_video() {
                return is_video;
            }

            public String getIs_shareable() {
                return is_shareable;
            }

            /**
             * Lets the JSON parser create rows before it fills their fields.
             */
            public ListBean() {
            }

            /**
             * Reads in the order news_id, title, image, abstractX, create_time, is_video,
             * is_shareable, matching writeToParcel one for one; any change must be made in both
             * places.
             */
            protected ListBean(Parcel in) {
                news_id = in.readString();
                title = in.readString();
                image = in.readString();
                abstractX = in.readString();
                create_time = in.readString();
                is_video = in.readString();
                is_shareable = in.readString();
            }

            /**
             * flags is ignored; every field goes out through writeString, null values included.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(news_id);
                dest.writeString(title);
                dest.writeString(image);
                dest.writeString(abstractX);
                dest.writeString(create_time);
                dest.writeString(is_video);
                dest.writeString(is_shareable);
            }

            /**
             * Returns 0 because no file descriptors are involved.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay public, static and named CREATOR for Android to rebuild rows from a
             * Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Supplies a typed array when a Parcel reads an array of rows.
                    return new ListBean[size];
                }
            };
        }
    }
}
