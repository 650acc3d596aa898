/*
 * Request holding an id, a page number and a userid; page is an int, so it reads 0 if never set.
 */
package com.cx.commonlib.network.request;

public class AllCommetReq extends BaseRequest {
    private String id;
    private int page;
    private String userid;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
