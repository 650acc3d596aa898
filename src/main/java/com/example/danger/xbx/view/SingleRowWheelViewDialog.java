/*
 * Shows a plain AlertDialog list of the beans' titles and passes the bean at the tapped position
 * to the callback. The list index matches mData's index because titles is built in the same order.
 */
package com.example.danger.xbx.view;

import android.app.AlertDialog;
import android.content.Context;

import com.cx.commonlib.network.bean.SingleRowWheelViewBean;

import java.util.List;

/**
 * 单列选择弹窗，选中一项即回调
 */
public class SingleRowWheelViewDialog {

    private final Context mContext;
    private final List<SingleRowWheelViewBean> mData;
    private final OnCallBack mCallBack;

    public SingleRowWheelViewDialog(Context context, List<SingleRowWheelViewBean> data, OnCallBack callBack) {
        mContext = context;
        mData = data;
        mCallBack = callBack;
    }

    public void show() {
        // Titles are read from mData on each show call, so changes made to the list between shows
        // appear.
        String[] titles = new String[mData.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mData.get(i).getTitle();
        }
        // A tap on a setItems entry also closes the AlertDialog before the callback's result is
        // used.
        new AlertDialog.Builder(mContext)
                .setItems(titles, (dialog, which) -> mCallBack.onConfirm(mData.get(which)))
                .show();
    }

    public interface OnCallBack {
        void onConfirm(SingleRowWheelViewBean bean);
    }
}
