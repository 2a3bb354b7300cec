/*
 * Five string fields of a care record that can travel in an Android Parcel; the protected
 * constructor reads them back in the same order writeToParcel writes them.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import android.os.Parcel;
import android.os.Parcelable;

public class NursingResult implements Parcelable {

    public String service_time;
    public String pro_realname;
    public String service_detail;
    public String service_effect;
    public String service_major;

    public NursingResult() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; adding a field means adding it at the same
     * position in both, or values shift into the wrong fields.
     */
    protected NursingResult(Parcel in) {
        this.service_time = in.readString();
        this.pro_realname = in.readString();
        this.service_detail = in.readString();
        this.service_effect = in.readString();
        this.service_major = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances; it delegates to the protected
     * constructor.
     */
    public static final Creator<NursingResult> CREATOR = new Creator<NursingResult>() {

        @Override
        public NursingResult createFromParcel(Parcel source) {
            return new NursingResult(source);
        }

        @Override
        public NursingResult[] newArray(int size) {
            return new NursingResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service_time);
        dest.writeString(this.pro_realname);
        dest.writeString(this.service_detail);
        dest.writeString(this.service_effect);
        dest.writeString(this.service_major);
    }
}
