/*
 * Request for one page of items of a given type within an area.
 */
package com.cx.commonlib.network.request;

public class TypePageReq extends BaseRequest {
    private String type;
    /**
     * An int, so it reads 0 when setPage is never called.
     */
    private int page;
    private String area_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
