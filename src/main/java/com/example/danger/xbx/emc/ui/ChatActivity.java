/*
 * Shows a text chat with the user whose id comes in the "userId" extra. init loads every stored
 * message of that Hyphenate conversation into a simple string list. Each send creates a text
 * message, hands it to the chat manager and appends it locally. toRow formats both history and new
 * messages, so they look alike.
 */
package com.example.danger.xbx.emc.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * 与extra "userId"的用户聊天(文本消息)
 */
public class ChatActivity extends BaseActivity {
    @Bind(R.id.chat_lv)
    ListView chatLv;
    @Bind(R.id.chat_et)
    EditText chatEt;
    private String userId;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        setBackTv("在线客服");
        userId = getIntent().getStringExtra("userId");
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // History is read once here, and this class adds no messages that arrive later.
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(userId).getAllMessages()) {
            mAdapter.add(toRow(message));
        }
        chatLv.setAdapter(mAdapter);
    }

    // 自己发的显示"我", 对方的显示其用户名
    private String toRow(EMMessage message) {
        // Example: a message from "abc" reading "hi" becomes "abc：hi". A message from any other
        // sender, including the local user, gets "我" instead.
        return (userId.equals(message.getFrom()) ? userId : "我") + "：" + message.getText();
    }

    @OnClick(R.id.chat_send_bt)
    public void onClick(View view) {
        String text = chatEt.getText().toString();
        // Empty input is ignored, but whitespace-only text still goes through.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The row is appended right after sendMessage, without waiting for any delivery result.
        mAdapter.add(toRow(message));
        chatEt.setText("");
    }
}
