/* Stand-in for the Weibo sign-in SDK's app info (the service can't be reached here): only the app key is used. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
