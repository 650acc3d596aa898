/*
 * Order query request with an int page and three Strings, rendered as JSON by toString through
 * Gson.
 */
package com.cx.commonlib.network.request;

import com.google.gson.Gson;

public class OrderParamReq extends BaseRequest {
    private int page;
    private String status;
    private String pay_state;
    private String userid;

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Under Gson defaults an int is always written while null Strings are dropped: with only
     * setUserid("5") called, the JSON holds page as 0 and userid as "5".
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
