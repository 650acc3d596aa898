/*
 * Request built with an id and user_id through its constructor; without setters, the pair can't be
 * changed afterwards.
 */
package com.cx.commonlib.network.request;

public class OrderTakingReq extends BaseRequest {
    private String id;
    private String user_id;

    public OrderTakingReq(String id, String user_id) {
        this.id = id;
        this.user_id = user_id;
    }
}
