/*
 * Request holding a phone and an smsstr string; both stay null until set.
 */
package com.cx.commonlib.network.request;

public class RegisterReq extends BaseRequest {
    private String phone;
    private String smsstr;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsstr(String smsstr) {
        this.smsstr = smsstr;
    }
}
