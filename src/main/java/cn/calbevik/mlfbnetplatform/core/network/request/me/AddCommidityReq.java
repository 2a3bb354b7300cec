package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 添加商品
 */
public class AddCommidityReq extends BaseRequest {
    /**
     * 商品id
     */
    public String id;
    /**
     * 项目标题
     */
    public String title;
    /**
     * 货号
     */
    public String sn;

    /**
     * 价格形式 1次卡 2期卡  3单次
     */
    public String product_type;

    /**
     * 商品性质 0为无次 非0为有次
     */
    public String type;

    /**
     * 商品图片
     */
    public String image;

    /**
     * 简介
     */
    public String intro;

    /**
     * 详情
     */
    public String detail;

    /**
     * 单位
     */
    public String unit;

    /**
     * 分类 空为无分类  traffic为达人流量
     */
    public String category;

    /**
     * 分组id
     */
    public String group_cid;
    /**
     *  商品使用类型  一次性 次卡 期卡  项目
     */
    public String consume_type;

    /**
     * Like every field in this request, scale is a String, so numbers and flags are sent as text.
     * It is not documented next to period_scale, which holds the period card's term.
     */
    public String scale;

    /**
     * 期卡期限
     */
    public String period_scale;

    /**
     * 期卡期限单位  月  天  年
     */
    public String period_type;

    /**
     * 限购数量
     */
    public String buy_limit;


    /**
     * 价格(次卡专用)
     */
    public String price;

    /**
     * Separate from buy_limit above. Both limits are sent as strings and stay null when not set.
     */
    public String single_buy_limit;

    /**
     * 价格(期卡)
     */
    public String price_period;

    /**
     * 价格(单次)
     */
    public String price_single;

    /**
     * 使用时间
     */
    public String use_type;

    /**
     * 有效期
     */
    public String valid_time;

    /**
     * 服务时长
     */
    public String service_time;

    /**
     * 是否CRM显示
     */
    public String state;

    /**
     * 是否通过微信小程序销售
     */
    public String channel;

    /**
     * A flag kept as a String, like state, channel and is_post. No set of values for it is given
     * in this class.
     */
    public String is_open_share;

    /**
     * 是否达人商品
     */
    public String is_post;

    /**
     * 卡/期限类型
     */
    public String card_type;

    /**
     * 次数类型
     */
    public String consume_times;

    /**
     * 是否需要预约
     */
    public String is_appoint;

    /**
     * 分次卡购买提醒阈值
     */
    public String buy_card_remind;
}
