/*
 * Serializable holder of a LoginResultToken and a list of AwardCouponInfo entries, with plain
 * getters and setters; the list is stored as given and stays null until set.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import java.io.Serializable;
import java.util.List;

public class RegistResultData implements Serializable {
    private LoginResultToken token;
    private List<AwardCouponInfo> coupon;

    public LoginResultToken getToken() {
        return token;
    }

    public void setToken(LoginResultToken token) {
        this.token = token;
    }

    public List<AwardCouponInfo> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<AwardCouponInfo> coupon) {
        this.coupon = coupon;
    }
}
