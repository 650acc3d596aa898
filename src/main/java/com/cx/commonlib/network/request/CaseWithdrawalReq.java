/*
 * Request holding a userid and a money amount; money is a String, so nothing here parses or rounds
 * it.
 */
package com.cx.commonlib.network.request;

public class CaseWithdrawalReq extends BaseRequest {
    private String userid;
    private String money;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
