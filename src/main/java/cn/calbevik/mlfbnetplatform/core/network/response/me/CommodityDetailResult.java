/*
 * Models a product detail response whose DataBean can be written to and rebuilt from an Android
 * Parcel. DataBean exposes its values as public String fields plus two typed lists: detail, built
 * from HomeAddOrderResult.ListBean, and group_cate, built from the nested GroupCateBean. In each
 * class, writeToParcel and the Parcel constructor visit the same fields in the same order, and
 * that shared order is the parcel's only format. Adding, removing or moving a field on one side
 * without the other shifts every later read. toString prints every DataBean field.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;

import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetailResult extends BaseResponse {


    /**
     * Null until setData runs; only DataBean, not this outer class, implements Parcelable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Public mutable fields with no accessors, so callers read and assign them directly. Flags
     * such as product_type and channel are still strings, so per their notes they are compared as
     * the text "1" or "0", not as numbers.
     */
    public static class DataBean implements Parcelable {
        public String id;// "商品(商品)id",
        public String title;// "商品(商品)名称",
        public String image;// "商品图片地址",
        public String state;// "是否启用",
        public String is_post;// "是否发布",
        public String is_appoint;// "是否默认显示在前台系统中",
        public String intro;// "介绍",
        public String unit;// "单位类型",
        public String sn;// "编号",
        public String category;// "分类名称",
        public String category_id;// 分类商id
        public String consume_times;// "消耗次数",
        public String service_time;// "服务时间--单位分钟",
        public String card_type;// "卡类型(vip,激活卡)",
        public String period_type;// "计时单位",
        public String valid_time;// "有效时间(月为单位)",
        public String price;// "vip售价",
        public String price_single;// "单次售价",
        public String price_period;// "计时售价",
        public String pro_count;// "包含的产品数量",
        public String card_count;// "包含的卡数量",
        public String product_type;// "产品类型(1限制 0 不限制)",
        public String channel;// "渠道(1限制 0 不限制)",
        public String scale;// "开放门店数量",
        public String period_scale;// "计时门店数量",
        public String buy_limit;
        public String single_buy_limit;
        public String buy_card_remind;
        /**
         * Held as one String even though its note speaks of an array of sids; splitting it into
         * separate ids is left to callers.
         */
        public String sid;// "不限制: 0, 会限制: 接收sid数组",
        public String use_type;//":"商品类型(1一般商品、2固定套餐、3自由套餐)",
        /**
         * detail and group_cate are the only non-String members; each is parcelled as a typed list
         * through its element class's CREATOR.
         */
        public List<HomeAddOrderResult.ListBean> detail;

        public List<GroupCateBean> group_cate;
        public String consume_type;


        /**
         * Prints every field, with consume_type placed after valid_time rather than where it is
         * declared; the two lists print through their elements' own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", state='" + state + '\'' +
                    ", is_post='" + is_post + '\'' +
                    ", is_appoint='" + is_appoint + '\'' +
                    ", intro='" + intro + '\'' +
                    ", unit='" + unit + '\'' +
                    ", sn='" + sn + '\'' +
                    ", category='" + category + '\'' +
                    ", category_id='" + category_id + '\'' +
                    ", consume_times='" + consume_times + '\'' +
                    ", service_time='" + service_time + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", period_type='" + period_type + '\'' +
                    ", valid_time='" + valid_time + '\'' +
                    ", consume_type='" + consume_type + '\'' +
                    ", price='" + price + '\'' +
                    ", price_single='" + price_single + '\'' +
                    ", price_period='" + price_period + '\'' +
                    ", pro_count='" + pro_count + '\'' +
                    ", card_count='" + card_count + '\'' +
                    ", product_type='" + product_type + '\'' +
                    ", channel='" + channel + '\'' +
                    ", scale='" + scale + '\'' +
                    ", period_scale='" + period_scale + '\'' +
                    ", buy_limit='" + buy_limit + '\'' +
                    ", single_buy_limit='" + single_buy_limit + '\'' +
                    ", buy_card_remind='" + buy_card_remind + '\'' +
                    ", sid='" + sid + '\'' +
                    ", use_type='" + use_type + '\'' +
                    ", group_cate=" + group_cate +
                    ", detail=" + detail +
                    '}';
        }

        /**
         * Reads the parcel in exactly the order writeToParcel wrote it: 30 strings from id to
         * use_type, then detail, then group_cate, then consume_type. createTypedArrayList returns
         * null when a null list was written, so detail or group_cate can come back null.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            image = in.readString();
            state = in.readString();
            is_post = in.readString();
            is_appoint = in.readString();
            intro = in.readString();
            unit = in.readString();
            sn = in.readString();
            category = in.readString();
            category_id = in.readString();
            consume_times = in.readString();
            service_time = in.readString();
            card_type = in.readString();
            period_type = in.readString();
            valid_time = in.readString();
            price = in.readString();
            price_single = in.readString();
            price_period = in.readString();
            pro_count = in.readString();
            card_count = in.readString();
            product_type = in.readString();
            channel = in.readString();
            scale = in.readString();
            period_scale = in.readString();
            buy_limit = in.readString();
            single_buy_limit = in.readString();
            buy_card_remind = in.readString();
            sid = in.readString();
            use_type = in.readString();
            // Relies on HomeAddOrderResult.ListBean.CREATOR, so that class must stay Parcelable
            // and read back exactly what its own writeToParcel writes.
            detail=in.createTypedArrayList(HomeAddOrderResult.ListBean.CREATOR);
            group_cate=in.createTypedArrayList(GroupCateBean.CREATOR);
            // consume_type is read last, matching its slot at the end of writeToParcel even though
            // it is declared after group_cate; keep it last in both methods.
            consume_type = in.readString();
        }


        @Override

        public int describeContents() {

            // Zero means the parcelled content holds no file descriptors, which matches what is
            // written here: only strings and typed lists.
            return 0;

        }



        @Override

        public void writeToParcel(Parcel out, int i) {
            out.writeString(id);
            out.writeString(title);
            out.writeString(image);
            out.writeString(state);
            out.writeString(is_post);
            out.writeString(is_appoint);
            out.writeString(intro);
            out.writeString(unit);
            out.writeString(sn);
            out.writeString(category);
            out.writeString(category_id);
            out.writeString(consume_times);
            out.writeString(service_time);
            out.writeString(card_type);
            out.writeString(period_type);
            out.writeString(valid_time);
            out.writeString(price);
            out.writeString(price_single);
            out.writeString(price_period);
            out.writeString(pro_count);
            out.writeString(card_count);
            out.writeString(product_type);
            out.writeString(channel);
            out.writeString(scale);
            out.writeString(period_scale);
            out.writeString(buy_limit);
            out.writeString(single_buy_limit);
            out.writeString(buy_card_remind);
            out.writeString(sid);
            out.writeString(use_type);
            // writeTypedList records the list length, or a null marker, before the elements, which
            // lets the constructor rebuild a list of the same size or a null.
            out.writeTypedList(detail);
            out.writeTypedList(group_cate);
            out.writeString(consume_type);
        }



        /**
         * Parcelable requires this static CREATOR; createFromParcel defers to the protected
         * constructor, and newArray only allocates an array of nulls.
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

    /**
     * Group-category entry, parcelled as each element of DataBean.group_cate; unlike DataBean, it
     * keeps private fields behind getters and setters.
     */
    public static class GroupCateBean implements Parcelable {

        private String id_groupid;
        private String gid;
        private String sid;
        private String goods_id;
        private String title;
        private String created;
        private String updated;


        public String getId_groupid() {
            return id_groupid;
        }

        public void setId_groupid(String id_groupid) {
            this.id_groupid = id_groupid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }


        /**
         * Reads the seven strings in the same order writeToParcel writes them, from id_groupid to
         * updated.
         */
        protected GroupCateBean(Parcel in) {
            id_groupid = in.readString();
            gid = in.readString();
            sid = in.readString();
            goods_id = in.readString();
            title = in.readString();
            created = in.readString();
            updated = in.readString();
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id_groupid);
            parcel.writeString(gid);
            parcel.writeString(sid);
            parcel.writeString(goods_id);
            parcel.writeString(title);
            parcel.writeString(created);
            parcel.writeString(updated);
        }

        /**
         * Used by DataBean's constructor, through createTypedArrayList, to rebuild each group_cate
         * entry.
         */
        public static final Creator<GroupCateBean> CREATOR = new Creator<GroupCateBean>() {
            @Override
            public GroupCateBean createFromParcel(Parcel in) {
                return new GroupCateBean(in);
            }

            @Override
            public GroupCateBean[] newArray(int size) {
                return new GroupCateBean[size];
            }
        };
    }


}
