/*
 * Request holding userid, company_id and status, all Strings; nothing here checks them, and unset
 * fields stay null.
 */
package com.cx.commonlib.network.request;

public class NoOffSeleReq extends BaseRequest {
    private String userid;
    private String company_id;
    private String status;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
