/*
 * Request holding a String type, an int page, areaid and userid; page reads 0 when unset.
 */
package com.cx.commonlib.network.request;

public class PostListReq extends BaseRequest {
    private String type;
    private int page;
    private String areaid;
    private String userid;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
