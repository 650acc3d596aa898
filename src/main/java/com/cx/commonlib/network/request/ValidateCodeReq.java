/*
 * Request with a phone number and an int type.
 */
package com.cx.commonlib.network.request;

public class ValidateCodeReq extends BaseRequest {
    private String phone;
    /**
     * Reads 0 until setType is called.
     */
    private int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
