/*
 * Request fields that also implement Android Parcelable, so an instance can be flattened into a
 * Parcel and rebuilt from it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class GroupReq extends BaseRequest implements Parcelable {
    public String gid;
    public String type;
    public String pid;
    public String date;

    public String sort;
    public String class_id;

    public GroupReq() {

    }


    /**
     * Reads the six strings in the order writeToParcel writes them; changing either order alone
     * shifts values, so gid would receive type's value.
     */
    protected GroupReq(Parcel in) {


        gid     = in.readString();
        type     = in.readString();
        pid     = in.readString();
        date     = in.readString();
        sort    = in.readString();
        class_id     = in.readString();

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gid);
        dest.writeString(this.type);
        dest.writeString(this.pid);
        dest.writeString(this.date);
        dest.writeString(this.sort);
        dest.writeString(this.class_id);
    }


    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<GroupReq> CREATOR = new Creator<GroupReq>() {
        @Override
        public GroupReq createFromParcel(Parcel source) {
            return new GroupReq(source);
        }

        @Override
        public GroupReq[] newArray(int size) {
            return new GroupReq[size];
        }
    };
}
