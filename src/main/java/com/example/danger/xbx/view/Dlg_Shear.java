/*
 * Shows a bottom-anchored, full-width dialog from dlg_share with three buttons. The two share
 * buttons report index 1 or 2 to the OnClick callback passed in, and any other click dismisses the
 * dialog.
 */
package com.example.danger.xbx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.danger.xbx.R;

/**
 * 分享弹窗: 1 微信好友，2 朋友圈
 */
public class Dlg_Shear extends Dialog implements View.OnClickListener {

    private final OnClick onClick;

    public Dlg_Shear(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_share);
        getWindow().setGravity(Gravity.BOTTOM);
        // Stretches the window to the screen width, with its height following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dlg_share_friend).setOnClickListener(this);
        findViewById(R.id.dlg_share_circle).setOnClickListener(this);
        findViewById(R.id.dlg_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_share_friend:
                // There is no dismiss on the share branches, so the dialog stays open unless the
                // callback closes it.
                onClick.onItem(1);
                break;
            case R.id.dlg_share_circle:
                onClick.onItem(2);
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface OnClick {
        void onItem(int index);
    }
}
