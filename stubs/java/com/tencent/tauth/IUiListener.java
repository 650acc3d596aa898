/* Stand-in for the QQ sign-in SDK's callback (the service can't be reached here): Tencent.login calls onComplete. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError e);

    void onCancel();
}
