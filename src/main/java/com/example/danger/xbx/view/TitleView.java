/*
 * Title bar that inflates view_title into itself and exposes setters for its left image, centre
 * title and right text. Tapping the left image finishes the hosting Activity when the view's
 * context is one. Clicks on the right text are left to the page that owns the view.
 */
package com.example.danger.xbx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.danger.xbx.R;

/**
 * 标题栏: 左侧图片(点击关闭页面)、居中标题、右侧文字(tv_title_name1，由页面处理点击)
 */
public class TitleView extends LinearLayout {

    private final ImageView ivPic;
    private final TextView tvTitle;
    private final TextView tvTitleR;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        ivPic = (ImageView) findViewById(R.id.iv_title_pic);
        tvTitle = (TextView) findViewById(R.id.tv_title_name);
        tvTitleR = (TextView) findViewById(R.id.tv_title_name1);
        ivPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not an Activity itself (for example a wrapping context), the
                // tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    // 1 显示右侧文字，其他隐藏
    public void hideShow(int type) {
        // Any value other than 1 hides the text. INVISIBLE keeps its space in the layout, so the
        // other children do not shift when it is toggled.
        tvTitleR.setVisibility(type == 1 ? VISIBLE : INVISIBLE);
    }

    public void setTitleR(String title) {
        tvTitleR.setText(title);
    }

    public void setTitlePic(int resId) {
        ivPic.setImageResource(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
