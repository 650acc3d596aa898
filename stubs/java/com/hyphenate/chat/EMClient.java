/* Stand-in for the Hyphenate chat SDK (the service can't be reached here): login/logout succeed locally, conversations are held in memory. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient instance = new EMClient();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String user, String pwd, EMCallBack callBack) {
        currentUser = user;
        // Any user and password succeed, and onSuccess runs at once on the caller's thread, unlike
        // the SDK, which checks them with its server and calls back later from another thread.
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        chatManager.conversations.clear();
        callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public GroupManager groupManager() {
        return new GroupManager();
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public PushManager pushManager() {
        return new PushManager();
    }

    public static class GroupManager {
        // 没有群
        public void loadAllGroups() {
        }
    }

    public static class PushManager {
        // 没有推送服务
        public boolean updatePushNickname(String nick) {
            return true;
        }
    }

    public static class ChatManager {
        private final Map<String, EMConversation> conversations = new HashMap<>();

        // 会话只在内存里, 不用加载
        public void loadAllConversations() {
        }

        public EMConversation getConversation(String username) {
            EMConversation c = conversations.get(username);
            if (c == null) {
                c = new EMConversation();
                conversations.put(username, c);
            }
            return c;
        }

        public void sendMessage(EMMessage message) {
            getConversation(message.getTo()).getAllMessages().add(message);
        }
    }
}
