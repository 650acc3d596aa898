/*
 * Request holding only a user id, in a field named userid.
 */
package com.cx.commonlib.network.request;

public class UserIdReq extends BaseRequest {
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
