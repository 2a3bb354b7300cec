package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 商品基本设置
 */
public class BasicSettingReq extends BaseRequest{

    /**
     * 基本设置id
     */
    public String id;

    /**
     * 标题 基础设置标题 \ 分组/分类标题
     */
    public String title;

    /**
     * 描述
     */
    public String remark;

    /**
     * 图片地址
     */
    public String image;

    /**
     * 基本设置子项
     */
    public String type;

    /**
     * 值  可可能有多个 ','分隔
     */
    public String value;

    /**
     * 状态  2:删除  1:正常
     */
    public String state;

    /**
     * 优先级 越大越显示在前
     */
    public String priority;

    /**
     *  供应商id
     */
    public String tid;

    /**
     * 基本设置分类
     */
    public String category;

    /**
     * 项目分类值 分类下所有项目id用','隔开  添加分类 父级ID
     */
    public String goods_ids;

    /**
     * Like the rest of this request this flag is a String, and it is null until set.
     */
    public String is_active;

    public String is_setlist;

    /**
     * 产品库存是否无限
     */
    public String need_ungraded;

    /**
     * Sent as text like is_setlist and need_ungraded. No values are listed for it here.
     */
    public String in_group;
}
