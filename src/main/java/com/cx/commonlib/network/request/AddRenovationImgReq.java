/*
 * Request carrying one url string and one userid; both only have setters and stay null until set.
 */
package com.cx.commonlib.network.request;

public class AddRenovationImgReq extends BaseRequest {
    private String url;
    private String userid;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
