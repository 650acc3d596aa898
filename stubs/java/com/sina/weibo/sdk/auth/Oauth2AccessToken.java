/* Stand-in for the Weibo sign-in SDK's access token (the service can't be reached here): made by SsoHandler. */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private final String token;

    public Oauth2AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
