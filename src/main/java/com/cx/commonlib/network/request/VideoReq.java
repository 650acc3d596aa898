/*
 * Request with an area id string and an int type id.
 */
package com.cx.commonlib.network.request;

public class VideoReq extends BaseRequest {
    private String area_id;
    /**
     * Defaults to 0 if it is never set.
     */
    private int type_id;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
