/*
 * Shows a bottom-anchored, full-width dialog offering album, camera and cancel. Every click first
 * dismisses it; album then calls onAlbum and camera calls onPhoto on the callback.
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
 * 选择图片来源: 相册 / 拍照
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {

    private final OnCallBack callBack;

    public PhotoDialog(Context context, OnCallBack callBack) {
        super(context);
        this.callBack = callBack;
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_photo);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dlg_photo_album).setOnClickListener(this);
        findViewById(R.id.dlg_photo_camera).setOnClickListener(this);
        findViewById(R.id.dlg_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for all three buttons, so cancel needs no
        // case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.dlg_photo_album:
                callBack.onAlbum();
                break;
            case R.id.dlg_photo_camera:
                callBack.onPhoto();
                break;
        }
    }

    public interface OnCallBack {
        void onAlbum();

        void onPhoto();
    }
}
