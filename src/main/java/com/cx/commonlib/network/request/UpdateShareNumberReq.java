/*
 * Request with an int type and a string id.
 */
package com.cx.commonlib.network.request;

public class UpdateShareNumberReq extends BaseRequest {
    /**
     * Stays 0 if setType is skipped.
     */
    private int type;
    private String id;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
