/*
 * Request carrying a phone, an SMS string and a password pair. Each field starts null and stays
 * null unless its setter runs.
 */
package com.cx.commonlib.network.request;

public class SetPassReq extends BaseRequest {
    private String phone;
    private String smsstr;
    /**
     * The two password fields are stored as given, and nothing here compares them.
     */
    private String password;
    private String password_confirm;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsstr(String smsstr) {
        this.smsstr = smsstr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_confirm(String password_confirm) {
        this.password_confirm = password_confirm;
    }
}
