/*
 * Request built with both values through the constructor; the setters let either one be replaced
 * later.
 */
package com.cx.commonlib.network.request;

public class BanerTypeReq extends BaseRequest {
    private String type;
    private String area_id;

    public BanerTypeReq(String type, String area_id) {
        this.type = type;
        this.area_id = area_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
