/*
 * Request filtering by user, page and two ids, all held as strings.
 */
package com.cx.commonlib.network.request;

public class ViewStyleReq extends BaseRequest {
    private String userid;
    /**
     * Unlike the int page in TypePageReq and WorkerListReq, this page is a String, so callers pass
     * its text form, e.g. "1".
     */
    private String page;
    private String huxing_id;
    private String style_id;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setHuxing_id(String huxing_id) {
        this.huxing_id = huxing_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }
}
