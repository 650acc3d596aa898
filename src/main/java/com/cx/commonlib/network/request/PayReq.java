/*
 * Request holding an order_mun and an int paytype; paytype reads 0 when unset, so no payment type
 * is distinct from type 0.
 */
package com.cx.commonlib.network.request;

public class PayReq extends BaseRequest {
    private String order_mun;
    private int paytype;

    public void setOrder_mun(String order_mun) {
        this.order_mun = order_mun;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
