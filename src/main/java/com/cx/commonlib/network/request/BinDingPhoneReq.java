/*
 * Request for binding a phone, holding an int type, d_openid, both password entries, the phone and
 * smsstr. Nothing here compares password with password_Confirm or checks any value; an unset type
 * reads 0 and unset Strings stay null.
 */
package com.cx.commonlib.network.request;

public class BinDingPhoneReq extends BaseRequest {
    private int type;
    private String d_openid;
    private String password;
    private String password_Confirm;
    private String phone;
    private String smsstr;

    public void setType(int type) {
        this.type = type;
    }

    public void setD_openid(String d_openid) {
        this.d_openid = d_openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_Confirm(String password_Confirm) {
        this.password_Confirm = password_Confirm;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsstr(String smsstr) {
        this.smsstr = smsstr;
    }
}
