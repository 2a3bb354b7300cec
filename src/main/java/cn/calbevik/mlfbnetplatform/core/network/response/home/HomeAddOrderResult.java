/*
 * Carries the goods offered for sale grouped by category, each group a name and a list of ListBean
 * items; the same items also fill the pick lists of a new appointment. ListBean can be written to
 * and rebuilt from an Android Parcel, so a picked item, including the count, price and check state
 * the screens set while picking, can be passed between screens. clone gives a field-by-field copy,
 * so an item can be changed without touching the one in the loaded list.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 商品 (项目/产品/方案) by category, also the pick lists of a new appointment.
 */
public class HomeAddOrderResult extends BaseResponse {

    /**
     * A missing list stays null rather than empty, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String category_name;
        /**
         * setList replaces the reference; any later change to the passed list is seen through
         * getList.
         */
        private List<ListBean> list;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One item. type "1" project, "2" product, "3" package; card_type "1" has a single and a
     * period price. number, checked, periodChecked and the current_ fields are kept by the
     * screens while picking.
     */
    public static class ListBean implements Parcelable, Cloneable {

        /**
         * Every field is a String except number, checked and periodChecked; prices and counts are
         * text and must be parsed before any arithmetic.
         */
        private String id;
        private String title;
        private String image;
        private String price;
        private String price_single;
        private String price_period;
        private String price_origin;
        private String type;
        private String card_type;
        private String period_type;
        private String consume_times;
        private String valid_time;
        private String unit;
        private String product_type;
        private String state;
        private String channel;
        private String sid;
        private String service_num;
        private String product_num;
        private String num;
        /**
         * category_name here is the item's own copy and is separate from the group's category_name
         * on DataBean; setting one does not change the other.
         */
        private String category_name;
        /**
         * current_number and current_price are also strings and are set only by their setters;
         * they stay null until a screen sets them.
         */
        private String current_number;
        private String current_price;
        /**
         * number starts at 1 for an item built with the no-arg constructor; the Parcel constructor
         * overwrites it with the stored value.
         */
        private int number = 1;
        /**
         * checked and periodChecked start false; periodChecked is tracked apart from checked for
         * items that carry the extra period price.
         */
        private boolean checked;
        private boolean periodChecked;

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

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_single() {
            return price_single;
        }

        public void setPrice_single(String price_single) {
            this.price_single = price_single;
        }

        public String getPrice_period() {
            return price_period;
        }

        public void setPrice_period(String price_period) {
            this.price_period = price_period;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public String getConsume_times() {
            return consume_times;
        }

        public String getValid_time() {
            return valid_time;
        }

        public String getUnit() {
            return unit;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getState() {
            return state;
        }

        public String getChannel() {
            return channel;
        }

        public String getSid() {
            return sid;
        }

        public String getService_num() {
            return service_num;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getNum() {
            return num;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCurrent_number() {
            return current_number;
        }

        public void setCurrent_number(String current_number) {
            this.current_number = current_number;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isPeriodChecked() {
            return periodChecked;
        }

        public void setPeriodChecked(boolean periodChecked) {
            this.periodChecked = periodChecked;
        }

        /**
         * super.clone copies each field; the strings are immutable and there are no list fields,
         * so the copy shares no mutable state with the original.
         */
        @Override
        public Object clone() {
            // Because the class implements Cloneable, super.clone does not throw here, and the
            // null branch is not reached in practice; callers still get an Object and must cast it
            // to ListBean.
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        /**
         * Needed alongside the Parcel constructor, which would otherwise be the only constructor.
         */
        public ListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: 23 strings, then number
         * as an int, then the two flags as bytes. A field added to one method and not the other,
         * or in a different position, shifts every later read.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            image = in.readString();
            price = in.readString();
            price_single = in.readString();
            price_period = in.readString();
            price_origin = in.readString();
            type = in.readString();
            card_type = in.readString();
            period_type = in.readString();
            consume_times = in.readString();
            valid_time = in.readString();
            unit = in.readString();
            product_type = in.readString();
            state = in.readString();
            channel = in.readString();
            sid = in.readString();
            service_num = in.readString();
            product_num = in.readString();
            num = in.readString();
            category_name = in.readString();
            current_number = in.readString();
            current_price = in.readString();
            // The field initializer has already set number to 1 before this line, and the read
            // value replaces it, so an item keeps the count it was written with.
            number = in.readInt();
            // A flag was written as byte 1 or 0; any non-zero byte is read back as true.
            checked = in.readByte() != 0;
            periodChecked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract for the Parcel constructor; both lists must
            // stay in step, field for field.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(image);
            dest.writeString(price);
            dest.writeString(price_single);
            dest.writeString(price_period);
            dest.writeString(price_origin);
            dest.writeString(type);
            dest.writeString(card_type);
            dest.writeString(period_type);
            dest.writeString(consume_times);
            dest.writeString(valid_time);
            dest.writeString(unit);
            dest.writeString(product_type);
            dest.writeString(state);
            dest.writeString(channel);
            dest.writeString(sid);
            dest.writeString(service_num);
            dest.writeString(product_num);
            dest.writeString(num);
            dest.writeString(category_name);
            dest.writeString(current_number);
            dest.writeString(current_price);
            dest.writeInt(number);
            // Parcel has no boolean write here, so each flag goes out as one byte: 1 for true, 0
            // for false.
            dest.writeByte(checked ? (byte) 1 : (byte) 0);
            dest.writeByte(periodChecked ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            // 0 because the item holds no file descriptors, only strings, an int and bytes.
            return 0;
        }

        /**
         * Android finds this Creator through the static field named CREATOR when it rebuilds a
         * ListBean from a Parcel, so the name and the static final modifiers must stay.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the given size with every slot null; Android fills it when
                // it reads a parcelled array of items.
                return new ListBean[size];
            }
        };
    }
}
