/* Replacement for the okhttplib wrapper, written for this project (not served by any registry): upload/download progress, delivered on the main thread. */
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

public abstract class ProgressCallback {
    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
    }

    public void onResponseMain(String filePath, HttpInfo info) {
    }
}
