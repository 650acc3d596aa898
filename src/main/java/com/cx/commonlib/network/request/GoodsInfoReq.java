/*
 * Request holding order_mun, shop_id and user_id, with a toString that renders them as JSON
 * through Gson.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class GoodsInfoReq extends BaseRequest {
    private String order_mun;
    private String shop_id;
    private String user_id;

    public void setOrder_mun(String order_mun) {
        this.order_mun = order_mun;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * All three fields are Strings, so under Gson defaults any one left null is omitted from the
     * JSON.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
