/*
 * Request with an open id and an integer type.
 */
package com.cx.commonlib.network.request;

public class ThirdpartyLoginReq extends BaseRequest {
    private String d_openid;
    /**
     * Defaults to 0 until setD_type is called.
     */
    private int d_type;

    public void setD_openid(String d_openid) {
        this.d_openid = d_openid;
    }

    public void setD_type(int d_type) {
        this.d_type = d_type;
    }
}
