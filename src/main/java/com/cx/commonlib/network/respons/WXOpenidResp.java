/*
 * Response model carrying a single openid string, exposed read-only through getOpenid.
 */
package com.cx.commonlib.network.respons;

public class WXOpenidResp {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
