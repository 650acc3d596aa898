/*
 * Callback contract for a typed request: onSuccess receives the result as T, onFailure receives
 * the HttpInfo of the failed call.
 */
package com.cx.commonlib.network;

import com.okhttplib.HttpInfo;

public interface GsonCallBack<T> {
    void onSuccess(T t);

    void onFailure(HttpInfo info);
}
