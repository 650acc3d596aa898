/*
 * Request carrying a phone, a nickname and a password pair. The fields have setters but no
 * getters, so code outside the class can read them only by reflection, such as a JSON serializer.
 */
package com.cx.commonlib.network.request;

public class SetUserAccountReq extends BaseRequest {
    private String phone;
    private String nickname;
    private String password;
    /**
     * Stored with no check that it matches password.
     */
    private String password_confirm;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_confirm(String password_confirm) {
        this.password_confirm = password_confirm;
    }
}
