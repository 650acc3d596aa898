/* Replacement for the X5 WebViewClient (not served by any registry): WebView.setWebViewClient hands its callbacks on from android.webkit. */
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
