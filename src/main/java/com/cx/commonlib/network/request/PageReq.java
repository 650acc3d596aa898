/*
 * Request holding an int page and an area_id; page reads 0 when unset.
 */
package com.cx.commonlib.network.request;

public class PageReq extends BaseRequest {
    private int page;
    private String area_id;

    public void setPage(int page) {
        this.page = page;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
