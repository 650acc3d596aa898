/*
 * Holds a single user id in a field named user_id, a different spelling from UserIdReq's userid.
 */
package com.cx.commonlib.network.request;

public class User_idReq extends BaseRequest {
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
