/*
 * Request describing one order: user, address, item id, item attributes and a count. All of them
 * are kept as strings and set one at a time.
 */
package com.cx.commonlib.network.request;

public class SubmitOrderReq extends BaseRequest {
    private String user_id;
    private String addr_id;
    private String pid;
    private String goods_attr;
    /**
     * Held as a String, so no numeric range or format is checked here.
     */
    private String order_muns;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public void setOrder_muns(String order_muns) {
        this.order_muns = order_muns;
    }
}
