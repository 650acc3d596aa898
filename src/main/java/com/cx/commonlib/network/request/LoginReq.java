/*
 * Login request holding phone and password as Strings exactly as given; nothing here changes or
 * checks them.
 */
package com.cx.commonlib.network.request;

public class LoginReq extends BaseRequest {
    private String phone;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
