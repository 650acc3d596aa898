/*
 * Request holding an int page, credit_value, majid and area_id; page reads 0 when unset, the
 * others stay null.
 */
package com.cx.commonlib.network.request;

public class DesignerListReq extends BaseRequest {
    private int page;
    private String credit_value;
    private String majid;
    private String area_id;

    public void setPage(int page) {
        this.page = page;
    }

    public void setCredit_value(String credit_value) {
        this.credit_value = credit_value;
    }

    public void setMajid(String majid) {
        this.majid = majid;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
