/* Stand-in for the Hyphenate chat SDK's message (the service can't be reached here): a plain text message, sent from the logged-in user. */
package com.hyphenate.chat;

public class EMMessage {

    private final String from, to, text;

    private EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), toChatUsername, content);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }
}
