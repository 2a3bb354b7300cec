/*
 * Parses one staff-world article or video and makes its DataBean Parcelable, so it can travel in
 * an Android Intent or Bundle to the share screen. The Parcel constructor reads the eight strings
 * in exactly the order writeToParcel writes them. The static CREATOR is the hook Android uses to
 * rebuild the object. Adding a field means adding it to both methods at the same position.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 员工天地 article or video; passed on to the share screen.
 */
public class StaffWorldItemDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * created is a date text; url is the article page or the video.
     */
    public static class DataBean implements Parcelable {

        /**
         * Fields are written and read in declaration order, from id first to share_content last.
         */
        private String id;
        private String title;
        private String created;
        private String content;
        private String url;
        private String share_image;
        private String share_title;
        private String share_content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated() {
            return created;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        /**
         * The no-argument constructor lets the JSON parser create instances; the Parcel
         * constructor below is a separate path.
         */
        public DataBean() {
        }

        /**
         * Reads must mirror writeToParcel. Because every field is a string and no error is raised,
         * swapping two readString calls would silently put the title into created, for example.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            created = in.readString();
            content = in.readString();
            url = in.readString();
            share_image = in.readString();
            share_title = in.readString();
            share_content = in.readString();
        }

        /**
         * flags is unused; each field is written with writeString, which also accepts null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(created);
            dest.writeString(content);
            dest.writeString(url);
            dest.writeString(share_image);
            dest.writeString(share_title);
            dest.writeString(share_content);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by name when unparceling, so it must keep the
         * name CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Supplies a typed array when a Parcel reads an array of these beans.
                return new DataBean[size];
            }
        };
    }
}
