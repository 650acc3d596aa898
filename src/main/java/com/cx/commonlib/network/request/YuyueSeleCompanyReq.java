/*
 * Request pairing a company id with an order id, both strings set through separate setters.
 */
package com.cx.commonlib.network.request;

public class YuyueSeleCompanyReq extends BaseRequest {
    private String companyid;
    private String orderid;

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
