/*
 * Request holding one id string set through its only setter.
 */
package com.cx.commonlib.network.request;

public class ReceipyInfoReq extends BaseRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
