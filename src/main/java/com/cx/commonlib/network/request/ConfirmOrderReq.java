/*
 * Request holding an order_mun and a shopid, both write-only Strings that stay null until set.
 */
package com.cx.commonlib.network.request;

public class ConfirmOrderReq extends BaseRequest {
    private String order_mun;
    private String shopid;

    public void setOrder_mun(String order_mun) {
        this.order_mun = order_mun;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }
}
