/* Stand-in for the Weibo sign-in SDK's callback (the service can't be reached here): SsoHandler.authorize calls onSuccess. */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage message);
}
