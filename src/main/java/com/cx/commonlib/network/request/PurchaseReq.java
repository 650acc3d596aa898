/*
 * Purchase request holding pid, attr_name, order_muns and user_id, all Strings; order_muns is not
 * parsed or checked here, and any unset field stays null.
 */
package com.cx.commonlib.network.request;

public class PurchaseReq extends BaseRequest {
    private String pid;
    private String attr_name;
    private String order_muns;
    private String user_id;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setOrder_muns(String order_muns) {
        this.order_muns = order_muns;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
