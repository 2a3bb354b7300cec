/*
 * Holds a list of basic setting entries, each with an int id, title, image and state string. The
 * entry type implements Android Parcelable. writeToParcel writes id, title, image and state in
 * that order, and the protected Parcel constructor reads them back in the same order. CREATOR lets
 * the platform rebuild entries and arrays. state is the only field with a setter.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 基础设置 (品牌, 项目类型, 护理方案, 新客类型 ...)
 */
public class BaicSettingListResult extends BaseResponse {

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
         * state "1" enabled.
         */
        public static class ListBean implements Parcelable {

            private int id;
            private String title;
            private String image;
            private String state;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getState() {
                return state;
            }

            /**
             * setState changes only this entry; since state is also written by writeToParcel, a
             * changed state travels with a parcelled copy.
             */
            public void setState(String state) {
                this.state = state;
            }

            /**
             * The no-argument constructor sits beside the Parcel one so an entry can also be built
             * without a parcel.
             */
            public ListBean() {
            }

            /**
             * Reads must follow writeToParcel exactly, with the int id first and then three
             * strings; reordering one side alone shifts every later value.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                image = in.readString();
                state = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(image);
                dest.writeString(state);
            }

            @Override
            public int describeContents() {
                // Returning 0 says the parcel holds no special objects such as file descriptors.
                return 0;
            }

            /**
             * Parcelable needs a public static CREATOR field; without it, rebuilding this type
             * from a parcel fails at run time.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the asked size with every slot null; the platform fills
                    // the slots.
                    return new ListBean[size];
                }
            };
        }
    }
}
