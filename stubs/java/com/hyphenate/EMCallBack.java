/* Stand-in for the Hyphenate chat SDK's callback (the service can't be reached here): EMClient calls onSuccess. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
