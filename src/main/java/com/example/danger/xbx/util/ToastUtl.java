/*
 * Shows a short toast with the given text on the given context.
 */
package com.example.danger.xbx.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtl {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
