/* Stand-in for the Alipay payment SDK (the service can't be reached here): pay always answers unpaid, resultStatus 6001 (user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={}";
    }
}
