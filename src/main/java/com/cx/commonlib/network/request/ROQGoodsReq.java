/*
 * Request holding page and area_id, both Strings; page stays null, not 0, if unset.
 */
package com.cx.commonlib.network.request;

public class ROQGoodsReq extends BaseRequest {
    private String page;
    private String area_id;

    public void setPage(String page) {
        this.page = page;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
