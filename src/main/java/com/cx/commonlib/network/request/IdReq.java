/*
 * Request holding one id, given only through the constructor; no setter exists to change it.
 */
package com.cx.commonlib.network.request;

public class IdReq extends BaseRequest {
    private String id;

    public IdReq(String id) {
        this.id = id;
    }
}
