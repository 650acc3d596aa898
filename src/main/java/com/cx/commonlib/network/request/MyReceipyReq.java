/*
 * Request holding user_id, status and page, all Strings, so unset values stay null rather than 0.
 */
package com.cx.commonlib.network.request;

public class MyReceipyReq extends BaseRequest {
    private String user_id;
    private String status;
    private String page;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
