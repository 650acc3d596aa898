/*
 * Eagerly created singleton that keeps the chat user name and owns one UserProfileManager. logout
 * clears the name, then passes the caller's unbind flag and callback to the Hyphenate EMClient
 * logout. asyncGetCurrentUserInfo copies a saved preference into MyApplication.currentUserNick.
 */
package com.example.danger.xbx.emc;

import com.example.danger.xbx.MyApplication;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 环信帮助类: 当前用户和退出登录
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();
    private final UserProfileManager userProManager = new UserProfileManager();
    private String username;

    public static DemoHelper getInstance() {
        return instance;
    }

    public void setCurrentUserName(String username) {
        this.username = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The name is cleared before the SDK call, so it is already null whether or not the logout
        // later succeeds.
        username = null;
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public static class UserProfileManager {
        // 当前用户昵称取自本地保存的资料
        public void asyncGetCurrentUserInfo() {
            // The read happens at once on the calling thread, and the key "useename" must match
            // the key used when the value was saved.
            MyApplication.currentUserNick = PreferencesHelper.getStringData("useename");
        }
    }
}
