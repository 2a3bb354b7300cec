/*
 * Response holding a list of shop entries, each a sid and a title. The list is read through
 * getData. Each DataBean is a Parcelable, so it can be passed between Android components; it is
 * written and read back field by field in one fixed order.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 老板的门店 a staff member may bind to
 */
public class BossSidListResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String sid;
        private String title;

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public DataBean() {
        }

        /**
         * Reads sid and then title, the same order writeToParcel writes them; swapping either side
         * would put the title into sid.
         */
        protected DataBean(Parcel in) {
            sid = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sid);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild DataBean instances and arrays from a Parcel.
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
