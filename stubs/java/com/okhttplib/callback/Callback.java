/* Replacement for the okhttplib wrapper, written for this project (not served by any registry): result callback, delivered on the main thread. */
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

import java.io.IOException;

public interface Callback {
    void onSuccess(HttpInfo info) throws IOException;

    void onFailure(HttpInfo info) throws IOException;
}
