/*
 * Request holding a user_id and a coupon_id; both stay null until set.
 */
package com.cx.commonlib.network.request;

public class ReceiveCouponReq extends BaseRequest {
    private String user_id;
    private String coupon_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
