/* Stand-in for the Weibo sign-in SDK (the service can't be reached here): authorize answers as the service would once the user approves, with a token made from the app key and the device. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.utils.MD5;

public class SsoHandler {

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final Oauth2AccessToken token = new Oauth2AccessToken(MD5.hexdigest(WbSdk.getAuthInfo().getAppKey() + device));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(token);
            }
        });
    }

    // 授权结果已经在 authorize 里回调了
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
