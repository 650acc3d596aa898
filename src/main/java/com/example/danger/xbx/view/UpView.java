/*
 * ViewFlipper whose children are replaced all at once by setViews.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下翻动的消息条
 */
public class UpView extends ViewFlipper {

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        // Old children are removed first, so each call shows only the given views, in list order.
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }
}
