/*
 * Request holding an id plus int order_muns and isfag; both ints read 0 when unset, and order_muns
 * is an int here, not a String as in other requests.
 */
package com.cx.commonlib.network.request;

public class ModifyShoppingCartInfoReq extends BaseRequest {
    private String id;
    private int order_muns;
    private int isfag;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_muns(int order_muns) {
        this.order_muns = order_muns;
    }

    public void setIsfag(int isfag) {
        this.isfag = isfag;
    }
}
