/*
 * Request holding userid, username, phone, atime and addr; atime is a plain String, so no date
 * format is checked here.
 */
package com.cx.commonlib.network.request;

public class FormolCheckReq extends BaseRequest {
    private String userid;
    private String username;
    private String phone;
    private String atime;
    private String addr;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
