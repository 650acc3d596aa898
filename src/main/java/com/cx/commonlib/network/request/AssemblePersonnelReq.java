/*
 * Request holding an id, a userid and a goods_attr string; all three are write-only here and stay
 * null when left unset.
 */
package com.cx.commonlib.network.request;

public class AssemblePersonnelReq extends BaseRequest {
    private String id;
    private String userid;
    private String goods_attr;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }
}
