/*
 * Request holding orderid, order_mun, shopid, goods_id, start and comment, all Strings with
 * setters only; nothing here checks the range or format of start, and any unset field stays null.
 */
package com.cx.commonlib.network.request;

public class GoodsOrderCommentReq extends BaseRequest {
    private String orderid;
    private String order_mun;
    private String shopid;
    private String goods_id;
    private String start;
    private String comment;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrder_mun(String order_mun) {
        this.order_mun = order_mun;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
