/*
 * Holds a list of purchased project entries, each a DataBean with ids, price, service counts,
 * state and timestamps, plus isChecked and number, which callers set through their setters.
 * DataBean implements Parcelable so an entry can travel in a Parcel: writeToParcel and the Parcel
 * constructor must keep one shared field order, and CREATOR sends unparcelling to that
 * constructor. Several getters replace a missing value with a default and store it back in the
 * field. So reading a field can change what a later writeToParcel writes.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * MyProject的model
 */
public class HomeMyProjectResult extends BaseResponse {

    /**
     * data : {"id":"5","period_type":"2","price":1800,"times_type":"1","goods_id":"12","goods_title":"魔镜项目"
     * ,"times_service":3,"times_remain":3,"state":1,"expire_time":1502207999,"created":1499530200}
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this result; it
     * is null until setData stores a list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One purchased project. price, times_service and times_remain are kept as strings even where
     * the sample shows plain numbers, while expire_time is an int and created a string.
     */
    public static class DataBean implements Parcelable{


        /**
         * id : 5
         * period_type : 2        null
         * price : 1800
         * times_type : 1   null
         * goods_id : 12
         * goods_title : 魔镜项目
         * times_service : 3  null
         * times_remain : 3  null
         * state : 1
         * expire_time : 1502207999
         * created : 1499530200
         */
        private String id;
        private String period_type; //购买期限
        private String price;//单笔价格
        private String times_type;  //次数设置类型(null,0,1)  null 0  次卡  1日卡(次卡显示次数，日卡显示时间，默认展现时间)
        private String times_service;//服务次数
        private String times_remain;//剩余服务次数
        private String state; //状态
        /**
         * As an int this can hold at most 2147483647, so a larger source value does not fit here.
         */
        private int expire_time;// 过期时间
        private String created; //购买时间
        private String channel;//购买的项目渠道类型
        private String goods_category;//商品种类

        private String use_type;

        private String price_remain;//剩余钱数

        private String price_single;//单次消费

        private String consume_busi;

        /**
         * Absent from the sample data; in a Parcel it travels as a single byte, 1 for true and 0
         * for false.
         */
        private boolean isChecked;//是否选中

        /**
         * Starts at 1 for entries made with the no-argument constructor; the Parcel constructor
         * overwrites it with whatever was written, so a parcelled copy keeps its count.
         */
        private int number =1;//数量

        private boolean is_low_turnover;

        private String goods_id;
        private String goods_title; //项目名称
        private String times_limit;


        /**
         * Leaves every field null, false or zero except number, which its initializer sets to 1.
         */
        public DataBean() {
        }

        /**
         * The read order mirrors writeToParcel: the eleven core fields, then isChecked as a byte,
         * then number, then channel through consume_busi, then is_low_turnover, then times_limit.
         * Adding or moving a field on one side only shifts every later read.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            period_type = in.readString();
            price = in.readString();
            times_type = in.readString();
            goods_id = in.readString();
            goods_title = in.readString();
            times_service = in.readString();
            times_remain = in.readString();
            state = in.readString();
            expire_time = in.readInt();
            created = in.readString();
            // Any non-zero byte reads as true, matching the 1 that writeToParcel writes for a
            // checked entry.
            isChecked = in.readByte() != 0;
            number = in.readInt();
            channel = in.readString();
            goods_category = in.readString();
            use_type = in.readString();
            price_remain = in.readString();
            price_single = in.readString();
            consume_busi = in.readString();
            is_low_turnover = in.readByte() != 0;
            times_limit = in.readString();
        }

        /**
         * Parcelable needs this static field: createFromParcel hands the Parcel to the reading
         * constructor, and newArray only allocates an array of the given size filled with nulls.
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

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getGoods_category() {
            return goods_category;
        }

        public void setGoods_category(String goods_category) {
            this.goods_category = goods_category;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * When StringUtils.isNull reports no value, the field itself is set to "0" before
         * returning, so this getter has a side effect. An entry holding null returns "0" here, and
         * a writeToParcel after this call writes "0" rather than null.
         */
        public String getTimes_type() {
            if (StringUtils.isNull(times_type))
                times_type = "0";
            return times_type;
        }

        public void setTimes_type(String times_type) {
            this.times_type = times_type;
        }


        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getTimes_service() {
            return times_service;
        }

        public void setTimes_service(String times_service) {
            this.times_service = times_service;
        }

        public String getTimes_remain() {
            return times_remain;
        }

        public void setTimes_remain(String times_remain) {
            this.times_remain = times_remain;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }


        public boolean isIs_low_turnover() {
            return is_low_turnover;
        }

        public void setIs_low_turnover(boolean is_low_turnover) {
            this.is_low_turnover = is_low_turnover;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Same write-back default as getTimes_type, using "0"; a writeToParcel after this read
         * writes the default instead of the missing value.
         */
        public String getUse_type() {
            if (StringUtils.isNull(use_type))
                use_type = "0";
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        /**
         * A missing amount becomes "0" and is stored back in the field.
         */
        public String getPrice_remain() {
            if(StringUtils.isNull(price_remain))
                price_remain = "0";
            return price_remain;
        }

        public void setPrice_remain(String price_remain) {
            this.price_remain = price_remain;
        }

        public void setPrice_single(String price_single) {
            this.price_single = price_single;
        }

        /**
         * Defaults to "0.0", not the "0" used by the count-like getters, and the default is stored
         * in the field.
         */
        public String getPrice_single() {
            if(StringUtils.isNull(price_single))
                price_single = "0.0";
            return price_single;
        }

        public void setConsume_busi(String consume_busi) {
            this.consume_busi = consume_busi;
        }

        /**
         * Like getPrice_single, a missing value becomes "0.0" and stays in the field.
         */
        public String getConsume_busi() {
            if(StringUtils.isNull(consume_busi))
                consume_busi = "0.0";
            return consume_busi;
        }

        /**
         * Returns 0 because the written data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(period_type);
            dest.writeString(price);
            dest.writeString(times_type);
            dest.writeString(goods_id);
            dest.writeString(goods_title);
            dest.writeString(times_service);
            dest.writeString(times_remain);
            dest.writeString(state);
            dest.writeInt(expire_time);
            dest.writeString(created);
            dest.writeByte((byte) (isChecked ? 1 : 0));
            dest.writeInt(number);
            dest.writeString(channel);
            dest.writeString(goods_category);
            dest.writeString(use_type);
            dest.writeString(price_remain);
            dest.writeString(price_single);
            dest.writeString(consume_busi);
            dest.writeByte((byte) (is_low_turnover ? 1 : 0));
            dest.writeString(times_limit);
        }
        /**
         * Returns "0" in place of a missing value and keeps it; times_limit is the last value
         * written by writeToParcel and the last read by the Parcel constructor.
         */
        public String getTimes_limit() {
            if(StringUtils.isNull(times_limit))
                times_limit = "0";
            return times_limit;
        }

        public void setTimes_limit(String times_limit) {
            this.times_limit = times_limit;
        }

        /**
         * Returns the one shared CREATOR instance.
         */
        public static Creator<DataBean> getCREATOR() {
            return CREATOR;
        }
    }


}
