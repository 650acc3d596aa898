/*
 * Wraps an AlertDialog built once in the constructor; show displays it, and each of the two
 * buttons forwards to the matching callback method.
 */
package com.cx.commonlib.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 标题、内容、左右两个按钮的提示框，点击按钮后关闭
 */
public class MyDialog {

    private final AlertDialog dialog;

    public MyDialog(Activity activity, String title, String message, String leftText, String rightText,
                    final OnClickCallBack callBack) {
        // callBack must be non-null, because the button lambdas call it without a check;
        // setCancelable(false) means a back press or an outside tap does not close the dialog.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(leftText, (d, which) -> callBack.left())
                .setPositiveButton(rightText, (d, which) -> callBack.right())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnClickCallBack {
        void left();

        void right();
    }
}
