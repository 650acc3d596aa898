/* Stand-in for the QQ sign-in SDK (the service can't be reached here): login answers as the service would once the user approves, with an openid made from the app id and the device. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final JSONObject o = new JSONObject();
        try {
            String openid = hex(appId + device);
            o.put("ret", 0);
            o.put("openid", openid);
            o.put("access_token", hex(openid + appId));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(o);
            }
        });
    }

    // 授权结果已经在 login 里回调了
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    private static String hex(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes()).toString().replace("-", "").toUpperCase();
    }
}
