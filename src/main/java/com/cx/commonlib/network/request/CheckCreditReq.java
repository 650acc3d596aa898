/*
 * Request holding type, page, area_id and textname, all Strings; page is a String here rather than
 * an int, so it stays null, not 0, when unset.
 */
package com.cx.commonlib.network.request;

public class CheckCreditReq extends BaseRequest {
    private String type;
    private String page;
    private String area_id;
    private String textname;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }
}
