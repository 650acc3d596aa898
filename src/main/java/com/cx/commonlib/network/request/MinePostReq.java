/*
 * Request holding a userid and an int page; page reads 0 if never set.
 */
package com.cx.commonlib.network.request;

public class MinePostReq extends BaseRequest {
    private String userid;
    private int page;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
