/*
 * Plain serializable record of three public string fields describing one coupon entry, with no
 * behaviour of its own.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import java.io.Serializable;

public class AwardCouponInfo implements Serializable {

    /** 优惠券的类型 */
    public String type;

    /** 优惠券的名称 */
    public String name;

    /** 优惠券的面额 */
    public String price;
}
