/*
 * Request bundling a user id, a phone, address text and an address code.
 */
package com.cx.commonlib.network.request;

public class UsJionReq extends BaseRequest {
    private String userid;
    private String phone;
    private String addr;
    /**
     * Kept apart from addr. Neither setter derives one from the other, so setting one leaves the
     * other null.
     */
    private String addr_code;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddr_code(String addr_code) {
        this.addr_code = addr_code;
    }
}
