/*
 * Request holding news_id, an int type and userid; type reads 0 if never set.
 */
package com.cx.commonlib.network.request;

public class FabulousReq extends BaseRequest {
    private String news_id;
    private int type;
    private String userid;

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
