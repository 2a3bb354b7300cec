/*
 * Carries one group of goods for sharing, flash sales and group buys: a titled DataBean list of
 * ListBean items, each holding two MyBean tallies, one for the current user and one for the store.
 * ListBean and MyBean implement Parcelable, so an item and its tallies can travel through an
 * Intent or Bundle. ListBean is also Cloneable, so a copy can have its title or intro changed
 * without touching the original; the outer result and DataBean are not Parcelable.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 分享/秒杀/拼团的商品
 */
public class ShareCommodityResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String group_title;
        /**
         * Null rather than empty when the response omits it.
         */
        private List<ListBean> list;

        public String getGroup_title() {
            return group_title;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * share_type 2 goods, 3 service, 4 coin mall; goods_type 4 a voucher. Times are unix times
     * as text; the pt fields are the group-buy ones.
     */
    public static class ListBean implements Parcelable, Cloneable {

        private String id;
        private String title;
        private String intro;
        private String image;
        private String attached_image;
        private String price;
        private String goods_price;
        private String scale;
        private String card_type;
        private String times_type;
        private String share_type;
        private String goods_type;
        private String state;
        private String activity_state;
        /**
         * Times, prices and counts are all text, so parse them before comparing: as strings, "100"
         * sorts before "20" because '1' is less than '2'.
         */
        private String start_time;
        private String end_time;
        private String time;
        private String ext;
        private String num;
        private String suc_period_type;
        private String suc_period_value;
        /**
         * The two group-buy counts are public while the rest are private; they still go to and
         * from the parcel like the others.
         */
        public String suc_people_num;
        public String join_people_num;
        /**
         * Either tally may be null if the response leaves it out, and the parcel methods carry
         * that through as null.
         */
        private MyBean my;
        private MyBean store;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * title and intro are the only settable fields, so a clone can be edited while the item it
         * came from keeps its values.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImage() {
            return image;
        }

        public String getAttached_image() {
            return attached_image;
        }

        public String getPrice() {
            return price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getScale() {
            return scale;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getTimes_type() {
            return times_type;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getState() {
            return state;
        }

        public String getActivity_state() {
            return activity_state;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTime() {
            return time;
        }

        public String getExt() {
            return ext;
        }

        public String getNum() {
            return num;
        }

        public String getSuc_period_type() {
            return suc_period_type;
        }

        public String getSuc_period_value() {
            return suc_period_value;
        }

        public MyBean getMy() {
            return my;
        }

        public MyBean getStore() {
            return store;
        }

        /**
         * Object.clone makes a shallow copy: the strings are shared, which is harmless since they
         * are immutable, but my and store point to the same MyBean objects in both copies. The
         * catch never runs because the class implements Cloneable, so the result is never null; it
         * must be cast back to ListBean.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        public ListBean() {
        }

        /**
         * Reads the 23 strings and then the two MyBean values in the order writeToParcel writes
         * them; a new field must go in at the same position on both sides, or every later field
         * reads the wrong value.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            intro = in.readString();
            image = in.readString();
            attached_image = in.readString();
            price = in.readString();
            goods_price = in.readString();
            scale = in.readString();
            card_type = in.readString();
            times_type = in.readString();
            share_type = in.readString();
            goods_type = in.readString();
            state = in.readString();
            activity_state = in.readString();
            start_time = in.readString();
            end_time = in.readString();
            time = in.readString();
            ext = in.readString();
            num = in.readString();
            suc_period_type = in.readString();
            suc_period_value = in.readString();
            suc_people_num = in.readString();
            join_people_num = in.readString();
            // Passing MyBean's class loader lets readParcelable load the class named in the parcel
            // and find its CREATOR.
            my = in.readParcelable(MyBean.class.getClassLoader());
            store = in.readParcelable(MyBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(intro);
            dest.writeString(image);
            dest.writeString(attached_image);
            dest.writeString(price);
            dest.writeString(goods_price);
            dest.writeString(scale);
            dest.writeString(card_type);
            dest.writeString(times_type);
            dest.writeString(share_type);
            dest.writeString(goods_type);
            dest.writeString(state);
            dest.writeString(activity_state);
            dest.writeString(start_time);
            dest.writeString(end_time);
            dest.writeString(time);
            dest.writeString(ext);
            dest.writeString(num);
            dest.writeString(suc_period_type);
            dest.writeString(suc_period_value);
            dest.writeString(suc_people_num);
            dest.writeString(join_people_num);
            // writeParcelable records the class name before the fields, or a null marker for a
            // null value, so the constructor can rebuild it or return null.
            dest.writeParcelable(my, flags);
            dest.writeParcelable(store, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by name to create a ListBean from a Parcel, e.g. for Intent
         * extras.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    /**
     * What I (my) or the whole store (store) shared: orders, people and amount.
     */
    public static class MyBean implements Parcelable {

        /**
         * All three figures are text, so combining the amounts of my and store needs parsing
         * first.
         */
        private String count;
        private String num;
        private String amount;

        public String getCount() {
            return count;
        }

        public String getNum() {
            return num;
        }

        public String getAmount() {
            return amount;
        }

        public MyBean() {
        }

        /**
         * Reads count, num and amount in the same order writeToParcel writes them.
         */
        protected MyBean(Parcel in) {
            count = in.readString();
            num = in.readString();
            amount = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(count);
            dest.writeString(num);
            dest.writeString(amount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed by readParcelable in ListBean's constructor, which finds it through MyBean's
         * class loader.
         */
        public static final Creator<MyBean> CREATOR = new Creator<MyBean>() {
            @Override
            public MyBean createFromParcel(Parcel in) {
                return new MyBean(in);
            }

            @Override
            public MyBean[] newArray(int size) {
                return new MyBean[size];
            }
        };
    }
}
