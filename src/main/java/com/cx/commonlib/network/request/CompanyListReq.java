/*
 * Request holding area_id, an int page, credit_value, lantatl and searchtext. page reads 0 if
 * never set; the String fields stay null.
 */
package com.cx.commonlib.network.request;

public class CompanyListReq extends BaseRequest {
    private String area_id;
    private int page;
    private String credit_value;
    /**
     * Stored as one String exactly as given; nothing here splits or checks it.
     */
    private String lantatl;
    private String searchtext;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCredit_value(String credit_value) {
        this.credit_value = credit_value;
    }

    public void setLantatl(String lantatl) {
        this.lantatl = lantatl;
    }

    public void setSearchtext(String searchtext) {
        this.searchtext = searchtext;
    }
}
