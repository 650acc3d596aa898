/*
 * Request holding userid and user_type; unlike most requests here it has getters as well, so a
 * caller can read back what was set.
 */
package com.cx.commonlib.network.request;

public class GetUserInfoReq extends BaseRequest {
    private String userid;
    private String user_type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUser_type() {
        return user_type;
    }
}
