/*
 * Application subclass that initializes PreferencesHelper with the application in onCreate, before
 * any activity or service starts.
 */
package com.example.danger.xbx;

import android.app.Application;

import com.example.danger.xbx.util.shares.PreferencesHelper;

public class MyApplication extends Application {

    // 当前用户昵称(推送用)
    public static String currentUserNick = "";

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesHelper.init(this);
    }
}
