/*
 * Request carrying one image string, fixed at construction because there is no setter.
 */
package com.cx.commonlib.network.request;

public class UpLoadReq extends BaseRequest {
    private String img;

    public UpLoadReq(String img) {
        this.img = img;
    }
}
