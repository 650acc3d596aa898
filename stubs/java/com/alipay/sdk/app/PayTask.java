/* Stand-in for the Alipay payment SDK (the service can't be reached here): pay answers unpaid, resultStatus 6001 (user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    // Only tests set this (e.g. "9000" to answer paid); null answers unpaid.
    public static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + (testResultStatus != null ? testResultStatus : "6001") + "};result={};memo={}";
    }
}
