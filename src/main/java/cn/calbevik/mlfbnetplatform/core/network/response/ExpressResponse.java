/*
 * Models the parcel-tracking answer, with one DataBean per parcel and that parcel's TracesBean
 * steps. Both nested types implement Parcelable so they can be placed in an Intent or Bundle.
 * DataBean writes its traces through TracesBean's own writeToParcel and reads them back through
 * TracesBean.CREATOR. For that reason, each class's constructor from Parcel must read fields in
 * exactly the order its writeToParcel writes them.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 物流信息: one entry per parcel of an order.
 */
public class ExpressResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One parcel. express_type 1..14 picks the carrier; traces are oldest first.
     */
    public static class DataBean implements Parcelable {

        private int express_type;
        private String express_no;
        private List<TracesBean> traces;

        public int getExpress_type() {
            return express_type;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public DataBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: int, string, then the typed list. If one
         * side changes without the other, every later field is misread.
         */
        protected DataBean(Parcel in) {
            express_type = in.readInt();
            express_no = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a missing
            // traces list survives the round trip as null rather than as an empty list.
            traces = in.createTypedArrayList(TracesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(express_type);
            dest.writeString(express_no);
            // Writes each TracesBean through its writeToParcel; the matching read at construction
            // uses TracesBean.CREATOR.
            dest.writeTypedList(traces);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static field by the exact name CREATOR when unparcelling; renaming
         * it breaks reading from a Bundle.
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

        /**
         * One step of the parcel. action 1 揽收, 2 在途, 3 签收...; acceptTime as yyyy-MM-dd
         * HH:mm:ss.
         */
        public static class TracesBean implements Parcelable {

            private int action;
            private String acceptStation;
            private String acceptTime;

            public int getAction() {
                return action;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public TracesBean() {
            }

            /**
             * The order action, station, time must match writeToParcel below.
             */
            protected TracesBean(Parcel in) {
                action = in.readInt();
                acceptStation = in.readString();
                acceptTime = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(action);
                dest.writeString(acceptStation);
                dest.writeString(acceptTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each trace step.
             */
            public static final Creator<TracesBean> CREATOR = new Creator<TracesBean>() {
                @Override
                public TracesBean createFromParcel(Parcel in) {
                    return new TracesBean(in);
                }

                @Override
                public TracesBean[] newArray(int size) {
                    return new TracesBean[size];
                }
            };
        }
    }
}
